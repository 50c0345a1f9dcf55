/*
 * Inflates the floating content, shows the room avatar while in a room, and sizes and places
 * itself from a DisplayCallback through FrameLayout margins. A touch becomes a drag once it passes
 * the touch slop; each move sets the margins from the down position, clamped to the screen limits,
 * and the release reports a click or a drag end. getParams writes the current margins and size
 * back into the same DisplayCallback, so the caller can keep the position.
 */
package com.calvira.salam.view.common.wedget.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.room.control.SalamRoomManager;

/**
 * The floating view hosted in an activity's content layout (window type 10): the same content as
 * FloatWindowView, placed by its layout margins instead of a window. It can be dragged within the
 * screen; a tap or the end of a drag goes to the listener.
 */
public class ActivityFloatView extends FrameLayout implements FloatView {

    private final DisplayCallback config;
    private FloatViewListener listener;

    /**
     * Raw screen point and margins captured at ACTION_DOWN; each move offsets from these rather
     * than from the previous move, so rounding never builds up.
     */
    private float rawDownX;
    private float rawDownY;
    private int downLeft;
    private int downTop;
    private boolean dragging;

    public ActivityFloatView(Context context, DisplayCallback config) {
        super(context);
        this.config = config;
        View view = LayoutInflater.from(context).inflate(R.layout.float_window_layout, this, false);
        ImageView avatar = view.findViewById(R.id.float_window_avatar);
        // Outside a room no avatar is loaded and the image keeps its layout default.
        if (SalamRoomManager.getInstance().isInRoom()) {
            ImageLoader2.loadSquareImage(context, SalamRoomManager.getInstance().getRoomInfo().getRoom_avatar(), avatar);
        }
        // Content height is contentWidth times aspectRatio, truncated: 200 × 1.25 gives 250.
        addView(view, new LayoutParams(config.contentWidth, (int) (config.contentWidth * config.aspectRatio)));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(config.width, config.height);
        lp.leftMargin = config.x;
        lp.topMargin = config.y;
        setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view moves under the finger, which would
                // shift view-relative coordinates on every move.
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();
                downLeft = lp.leftMargin;
                downTop = lp.topMargin;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - rawDownX;
                float dy = event.getRawY() - rawDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // With a slop of 8, a move of 5 px stays a potential tap; at 12 px dragging starts
                // and the view jumps the full 12 px, since the offset is measured from the down
                // point.
                if (!dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    dragging = true;
                }
                if (dragging) {
                    // Keeps x in [0, screenWidth − width] and y in [topOffset, screenHeight −
                    // height]: with screen 1080, width 200, downLeft 900 and dx 50, 950 is clamped
                    // to 880.
                    lp.leftMargin = clamp(downLeft + (int) dx, 0, config.screenWidth - config.width);
                    lp.topMargin = clamp(downTop + (int) dy, config.topOffset, config.screenHeight - config.height);
                    setLayoutParams(lp);
                }
                break;
            case MotionEvent.ACTION_UP:
                // onTouchRelease fires on every release before onDragEnd or onClick; with no
                // listener nothing is reported, but the drag flag is still reset.
                if (listener != null) {
                    listener.onTouchRelease();
                    if (dragging) {
                        listener.onDragEnd();
                    } else {
                        listener.onClick();
                    }
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true for every event keeps the move and up events coming after the down.
        return true;
    }

    private static int clamp(int value, int min, int max) {
        // The inner max stops the upper bound falling below min, so a view larger than the screen
        // is pinned to min: min 0 and max −20 give 0.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }

    @Override
    public DisplayCallback getParams() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        config.x = lp.leftMargin;
        config.y = lp.topMargin;
        config.width = lp.width;
        config.height = lp.height;
        return config;
    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }
}
