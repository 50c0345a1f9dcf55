/*
 * Floating window content that inflates a room avatar and a looping SVGA animation and lets the
 * user drag it around the screen. Its size limits, aspect ratio, start position and top bound come
 * from the manager's DisplayCallback. Every move or resize edits the WindowManager.LayoutParams
 * object the manager added it with and commits that object through updateViewLayout. handleTouch
 * tells taps from drags by touch slop and reports them to the FloatViewListener. getParams writes
 * the current geometry back into the same DisplayCallback for the manager to save.
 */
package com.calvira.salam.view.common.wedget.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.room.control.SalamRoomManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class FloatWindowView extends FrameLayout implements FloatView {


    private WindowManager windowManager = null;
    /**
     * Shared with the manager's addView call, so editing it and calling updateViewLayout moves or
     * resizes this window.
     */
    private WindowManager.LayoutParams layoutParams = null;
    private Context context;

    private FrameLayout contentView;
    private DisplayCallback config = null;

    /**
     * Smallest allowed y, taken from config.topOffset; drags and clamps stop the window here.
     */
    private int minY = 0;
    private int minWidth;
    private int maxWidth;
    private int screenWidth;
    private int screenHeight;
    private int edgeMargin;
    /**
     * Height-to-width factor; it stays 1.77 until readConfig replaces it with the configured
     * ratio.
     */
    private float aspectRatio = 1.77f;
    private boolean docked = false;
    private RelativeLayout container;
    private FloatViewListener listener;

    /**
     * The cast requires contentView's parent in the layout to be a RelativeLayout.
     */
    private void setContentSize(int w, int h) {
        if (contentView != null) {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
            contentParams.height = h;
            contentParams.width = w;
            contentView.setLayoutParams(contentParams);
        }
    }

    private void onHideTick() {
    }


    /**
     * Removing the pending runnable first restarts the 2 s delay, so only the last call in a burst
     * fires.
     */
    private void scheduleHide() {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 2000);
    }


    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            onHideTick();
        }
    };

    private void setContainerMargins(int left, int top, int right, int bottom) {

        if (container != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            container.setLayoutParams(params);
        }
    }

    /**
     * With limits of 150 and 540, a width of 600 gives 540 and 100 gives 150; if minWidth exceeded
     * maxWidth, the minimum would win because it is checked last.
     */
    private int clampWidth(int w) {
        if (w > maxWidth) {
            w = maxWidth;
        }
        if (w < minWidth) {
            w = minWidth;
        }
        return w;
    }

    /**
     * Only layoutParams changes here, so the caller must commit it. Example: screenWidth 1080,
     * content width 150 and x 1000 give 1150 >= 1080, so x becomes 929. The lower bounds are
     * checked last and win when the content is larger than the screen.
     */
    private void clampToScreen() {
        int w = contentView.getWidth();
        int l = layoutParams.x + w;
        if (l >= screenWidth) {
            layoutParams.x = screenWidth - w - 1;
        }
        if (layoutParams.x <= 0) {
            layoutParams.x = 0;
        }

        int h = contentView.getHeight();
        int t = layoutParams.y + h;
        if (t >= screenHeight) {
            layoutParams.y = screenHeight - h - 1;

        }
        if (layoutParams.y <= minY) {
            layoutParams.y = minY;
        }
    }


    /**
     * The position goes into layoutParams first, so applySize commits size and place in one
     * update.
     */
    private void resizeAndAnchor(int deltaPx) {
        int newW = clampWidth(layoutParams.width + deltaPx);
        int newH = (int) (newW * aspectRatio);
        setFloatViewXYPostion(deltaPx);

        applySize(newW, newH);
        setContentSize(newW, newH);
    }

    private int dragOffsetX = 0;

    private void setFloatViewXYPostion(int deltaPx) {
        // Half of each delta accumulates, with integer division, so a delta of 1 or -1 adds
        // nothing. Example: anchor (930, 2106), ratio 0.5625, delta 20 gives offset 10, x = 920
        // and y = (int)(2106 - 5.625) = 2100.
        dragOffsetX = dragOffsetX + (deltaPx / 2);
        int x = anchorX - dragOffsetX;
        int y = (int) (anchorY - (dragOffsetX * aspectRatio));

        int fixedWidth = layoutParams.width;
        // Checks the width before this resize; when it is outside the limits, the position is left
        // unchanged.
        if (fixedWidth >= minWidth && fixedWidth <= maxWidth) {
            layoutParams.x = x;
            layoutParams.y = y;
        }
    }

    /**
     * Changes only the content size; the window keeps its size.
     */
    private void resizeWidthBy(int deltaPx) {
        int newW = clampWidth(contentView.getWidth() + deltaPx);
        int newH = (int) (newW * aspectRatio);
        setContentSize(newW, newH);
    }


    /**
     * Offset of the content view inside this view, taken by snapBack and added to the window
     * position.
     */
    private int targetX = 0, targetY = 0;

    /**
     * Clamps the position, then commits it with the width clamped to the limits. When the content
     * sits at a positive offset on both axes, it posts a move that shifts the window by that
     * offset.
     */
    private void snapBack() {
        targetX = contentView.getLeft();
        targetY = contentView.getTop();
        clampToScreen();
        applyWidth(contentView.getWidth());
        if (targetX > 0 && targetY > 0) {
            // Dropping a pending move stops two quick releases from adding the offset twice.
            removeCallbacks(moveRunnable);
            postDelayed(moveRunnable, 0);
        }
    }

    private final Runnable moveRunnable = new Runnable() {
        @Override
        public void run() {
            applyPosition(layoutParams.x + targetX, layoutParams.y + targetY);
        }
    };

    private void applyWidth(int w) {
        int desiredW = clampWidth(w);
        int desiredH = (int) (desiredW * aspectRatio);
        applySize(desiredW, desiredH);
    }

    /**
     * Synchronized together with applyPosition, because both write the shared layoutParams before
     * committing it.
     */
    private synchronized void applySize(int width, int height) {
        if (windowManager != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    private synchronized void applyPosition(int x, int y) {
        if (windowManager != null) {
            layoutParams.x = x;
            layoutParams.y = y;
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    public FloatWindowView(Context context, DisplayCallback config, WindowManager.LayoutParams params) {
        super(context);
        // Drag-to-resize listener; it is built here but never attached to a view
        new OnTouchListener() {
            float lastRawX = 0.0f;
            float lastRawY = 0.0f;

            // Moves shorter than 2 px are skipped, but the last point is still updated, so tiny
            // steps never add up. Dragging down and right shrinks the view; any other direction
            // grows it, stopping at minWidth or maxWidth.
            private void resizeByDrag(MotionEvent event) {
                touchBlocked = true;
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                float dx = currentX - lastRawX;
                float dy = currentY - lastRawY;
                double distance = Math.sqrt(dx * dx + dy * dy);
                if (distance >= 2.0) {
                    int width = contentView.getWidth();
                    if (currentY > lastRawY && currentX > lastRawX) {
                        if (width == minWidth) {
                            return;
                        }
                        distance = -distance;
                    } else if (width == maxWidth) {
                        return;
                    }
                    // Math.cos takes radians, so the factor is cos(45 rad), about 0.525: a 10 px
                    // move gives 5, and a 10 px down-right move gives -5.
                    int delta = (int) (distance * Math.cos(45.0));
                    // When not docked, the window first jumps to maxWidth, so only the content
                    // resizes inside it.
                    if (!docked) {
                        if (layoutParams.width != maxWidth) {
                            applyWidth(maxWidth);
                        }
                        resizeWidthBy(delta);
                    } else {
                        resizeAndAnchor(delta);
                    }
                }
                lastRawX = currentX;
                lastRawY = currentY;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touchBlocked = true;
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        if (listener != null) {
                            listener.onTouchRelease();
                        }
                        scheduleHide();
                        if (!docked) {
                            snapBack();
                        }
                        touchBlocked = false;
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        onDragStart();
                        resizeByDrag(event);
                    }
                    // MOVE and other actions return before the reset below, so dragOffsetX keeps
                    // accumulating through a gesture; only DOWN and UP clear it.
                    return true;
                    default:
                        return true;
                }
                dragOffsetX = 0;
                return true;
            }
        };
        // Both fields must be set before init, because readConfig and inflateViews read config.
        this.config = config;
        this.layoutParams = params;
        init();
    }

    private void init() {
        readConfig();
        inflateViews();
    }

    private void readConfig() {
        this.context = getContext();
        this.windowManager = DisplayUtils.getWindowManager(context);
        minY = config.topOffset;
        screenWidth = config.screenWidth;
        screenHeight = (config.screenHeight - minY);
        edgeMargin = config.edgeMargin;
        maxWidth = config.maxWidth;
        minWidth = config.minWidth;
        aspectRatio = config.aspectRatio;
        // The start position is the first anchor for resizing, and dragMove replaces it.
        anchorX = config.x;
        anchorY = config.y;
    }

    private void inflateViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.float_window_layout, null);
        CircleImageView ivAvatar = (CircleImageView) view.findViewById(R.id.float_window_avatar);
        SVGAImageView svgaImageView = view.findViewById(R.id.float_svga);
        contentView = (FrameLayout) view.findViewById(R.id.float_window_container);
        // The avatar is loaded only while the room manager reports being in a room.
        if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().isInRoom()) {
            ImageLoader2.loadSquareImage(context, SalamRoomManager.getInstance().getRoomInfo().getRoom_avatar(), ivAvatar);
        }
        svgaImageView.setLoops(0);
        SVGAParser svgaParser =new SVGAParser(getContext());;
        svgaParser.decodeFromAssets("pulsation.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                //设置播放内容
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        contentView.setOnTouchListener(touchListener);
        // The starting size keeps the ratio: a contentWidth of 150 with a ratio of 0.5625 gives a
        // height of 84.
        setContentSize(config.contentWidth, (int) (config.contentWidth * aspectRatio));
        addView(view);
    }

    private int anchorX = 0;
    private int anchorY = 0;
    private float touchDownX, touchDownY;
    private float rawX, rawY;
    private float rawDownX, rawDownY;
    /**
     * While true, handleTouch consumes events without acting on them.
     */
    private boolean touchBlocked = false;
    /**
     * Set once a MOVE leaves the touch slop; only the MOVEs after that move the window.
     */
    private boolean dragging = false;


    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return handleTouch(event);
        }
    };

    public boolean handleTouch(MotionEvent event) {

        if (touchBlocked) {
            return true;
        }

        switch (event.getAction()) {
            // Records the touch point both inside the view (getX/getY) and on the screen
            // (getRawX/getRawY); rawX/rawY then track the latest screen point.
            case MotionEvent.ACTION_DOWN: {
                dragging = false;
                touchDownX = event.getX();
                touchDownY = event.getY();
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();
                rawX = rawDownX;
                rawY = rawDownY;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                onDragStart();
                rawX = event.getRawX();
                rawY = event.getRawY();
                // The first move beyond the slop only switches to dragging; the window starts
                // moving from the next MOVE.
                if (!dragging) {
                    dragging = !isTap();
                } else {
                    dragMove();
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // Judged by the final point only, so a gesture that wanders out and comes back
                // within the slop still counts as a click.
                if (isTap()) {
                    if (listener != null) {
                        listener.onClick();
                    }
                } else {
                    if (listener != null) {
                        listener.onDragEnd();
                    }
                }
                onTouchUp();
                dragging = false;
            }
            break;
        }
        // Consuming every event keeps MOVE and UP coming to this listener.
        return true;
    }

    /**
     * Inclusive on both axes. Example with a slop of 24: moving 20 px across and 30 px down is not
     * a tap.
     */
    private boolean isTap() {
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        return Math.abs(rawDownX - rawX) <= touchSlop && Math.abs(rawDownY - rawY) <= touchSlop;
    }

    private void onTouchUp() {
        snapToEdge();
        scheduleHide();
    }

    /**
     * At or past the left edge or the top bound, the container's margins become 0 on the touching
     * sides and edgeMargin on the others; with the manager's edgeMargin of 0, all margins are 0.
     */
    private void snapToEdge() {
        final boolean nearLeft = layoutParams.x <= 0;
        final boolean nearTop = layoutParams.y <= minY;
        if (nearLeft || nearTop) {
            onHideTick();
            if (nearLeft && nearTop) {
                setContainerMargins(0, 0, edgeMargin, edgeMargin);
            } else if (nearLeft) {
                setContainerMargins(0, edgeMargin, edgeMargin, 0);
            } else if (nearTop) {
                setContainerMargins(edgeMargin, 0, 0, edgeMargin);
            }
        }
        else {
            onDragStart();
        }
    }

    private void onDragStart() {
    }

    /**
     * Subtracting the touch point inside the view keeps the finger on the same spot of the window.
     * Example: a touch at (30, 40) with the finger at (500, 900) puts the origin at (470, 860).
     * Only y is clamped, at minY.
     */
    private void dragMove() {
        int x = (int) (rawX - touchDownX);
        int y = (int) (rawY - touchDownY);
        if (y < minY) {
            y = minY;
        }
        // The drop position becomes the anchor for later resizes.
        anchorX = x;
        anchorY = y;
        applyPosition(x, y);
    }


    public void setWindowType(int windowType) {
    }


    @Override
    public DisplayCallback getParams() {
        // Updates and returns the same object the constructor received. The content width falls
        // back to minWidth when there is no content view.
        config.contentWidth = getContentViewWidth();
        config.x = layoutParams.x;
        config.y = layoutParams.y;
        config.width = layoutParams.width;
        config.height = layoutParams.height;
        return config;
    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    public int getContentViewWidth() {
        return contentView != null ? contentView.getWidth() : minWidth;
    }
}
