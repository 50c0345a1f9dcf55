/*
 * Shows two avatars and two PK scores in a box that the user can drag inside the activity content.
 * Touches on floatLayout go through touchListener to handleTouch: a press inside the visible area
 * records the grab offset, moves beyond the touch slop drive updatePosition and moveTo, and the
 * release reports a click or a drag end to the listener and restarts the auto-hide timer. params
 * is shared with the caller: readParams copies its limits, and setSize, moveTo and the layout
 * change listener write size and position back into it.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.floatwindow.DisplayCallback;
import com.calvira.salam.view.common.wedget.floatwindow.FloatView;
import com.calvira.salam.view.common.wedget.floatwindow.FloatViewListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Draggable PK score widget placed inside the activity content. floatLayout is placed by calling
 * layout() directly, and its position is written back to params.x and params.y.
 */
public class PkFloatView extends FrameLayout implements FloatView{

    CircleImageView userAvatar;
    TextView userScore;
    CircleImageView attackAvatar;
    TextView attackScore;

    private static final String TAG = PkFloatView.class.getSimpleName();
    private Context context;
    //显示浮窗的容器
    private android.widget.FrameLayout floatLayout = null;
    //悬浮窗监听器
    private FloatViewListener listener;
    /**
     * Shared with the manager, which reads it back through getParams and caches it on hide; this
     * view changes its fields in place.
     */
    private DisplayCallback params = null;
    private int screenWidth;
    /**
     * Bottom limit for dragging, taken from params.screenHeight.
     */
    private int maxHeight;
    /**
     * Furthest a drag or re-anchor may push floatLayout past the left or top edge; positions are
     * clamped at minus this value.
     */
    private int edgeMargin;
    /**
     * maxWidth and minWidth bound every width that clampWidth hands to setSize.
     */
    private int maxWidth;
    private int minWidth;

    /**
     * Height-to-width ratio used by resizeBy; replaced by params.aspectRatio in readParams.
     */
    private float scale = 1.0f;
    private View rootView;
    //标记是否为初始化位置
    private boolean positioned = false;

    //初始彼坐标
    private int initialX = 0;
    private int initialY = 0;

    /**
     * 在窗口改变位置的时候，
     */
    private final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // If floatLayout's right or bottom edge no longer matches lastRight/lastBottom, it is
            // laid out again with that corner fixed and its new width and height. Left and top are
            // clamped to -edgeMargin, and the clamp moves the opposite edge along so the size
            // stays the same. For example, with lastRight 1080, lastBottom 2118 and a size of
            // 400x168, it goes to (680, 1950, 1080, 2118) and params.x and params.y become 680 and
            // 1950.
            if (right != lastRight || bottom != lastBottom) {
                int width = floatLayout.getWidth();
                int height = floatLayout.getHeight();
                int oldLeft2 = lastRight - width;
                int oldTop2 = lastBottom - height;
                int oldRight2 = lastRight;
                int oldBottom2 = lastBottom;

                if (oldLeft2 < -edgeMargin) {
                    oldLeft2 = -edgeMargin;
                    oldRight2 = oldLeft2 + width;
                }
                if (oldTop2 < -edgeMargin) {
                    oldTop2 = -edgeMargin;
                    oldBottom2 = oldTop2 + height;
                }

                floatLayout.layout(oldLeft2, oldTop2, oldRight2, oldBottom2);

                params.x = oldLeft2;
                params.y = oldTop2;
            }
        }
    };
    /**
     * Bottom-right corner that floatLayout is expected to occupy; readParams and moveTo set it,
     * and the layout change listener puts floatLayout back against it.
     */
    private int lastRight = 0;
    private int lastBottom = 0;
    /**
     * Pointer position inside floatLayout at the press, kept so that dragging keeps the same spot
     * under the finger.
     */
    private float downLocalX;
    private float downLocalY;
    /**
     * Latest raw screen position of the pointer, updated on each move.
     */
    private float rawX;
    private float rawY;
    /**
     * Raw screen position at the press; isClick measures the distance from here to rawX/rawY.
     */
    private float downRawX;
    private float downRawY;

    public PkFloatView(Context context, DisplayCallback params) {
        super(context);
        // 拖动缩放用的触摸监听，创建后没有设置到任何视图上
        new View.OnTouchListener() {
            float lastX = 0;
            float lastY = 0;

            private void handleMove(MotionEvent event) {
                touching = true;

                final float positionX = event.getRawX();
                final float positionY = event.getRawY();
                final float dX = positionX - lastX;
                final float dY = positionY - lastY;
                final double distance = Math.sqrt(dX * dX + dY * dY);
                if (distance >= 5) {
                    // 当前宽度
                    int currentWidth = floatLayout.getWidth();
                    double kx;
                    if (positionY > lastY && positionX > lastX) {
                        //向右下角滑动 缩小
                        if (currentWidth == minWidth) {
                            return;//最小尺寸时不执行缩小
                        }
                        kx = -distance;
                    } else {
                        //向左上角滑动  放大
                        if (currentWidth == maxWidth) {
                            return;//最大尺寸时不执行变大
                        }
                        kx = distance;
                    }

                    double cos = Math.cos(45);
                    int moveX = (int) (kx * cos);

                    // 实际生效的偏移量
                    resizeBy(moveX);
                }

                lastX = positionX;
                lastY = positionY;
            }


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        lastRight = floatLayout.getRight();
                        lastBottom = floatLayout.getBottom();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onDragStart();
                        handleMove(event);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (listener != null) {
                            listener.onTouchRelease();
                        }

                        // 尝试自动隐藏
                        scheduleAutoHide();

                        touching = false;
                        break;
                }
                return true;
            }
        };
        // params must be set before init(), because readParams and setSize read and write it.
        this.params = params;
        init();
    }

    private void init() {
        // readParams runs first because it sets context, which initViews passes to the image
        // loader, and fills the size limits used later.
        readParams();
        initViews();
    }

    private void readParams() {
        context = getContext();

        edgeMargin = params.edgeMargin;
        screenWidth = params.screenWidth;
        maxHeight = params.screenHeight;
        maxWidth = params.maxWidth;
        minWidth = params.minWidth;
        scale = params.aspectRatio;
        initialX = params.x;
        initialY = params.y;
        // Starts the expected corner at the corner of the initial rectangle, so the first
        // placement in onLayout matches it and the layout change listener leaves it in place.
        lastRight = initialX + params.width;
        lastBottom = initialY + params.height;
    }

    private void initViews() {
        // Inflated without a parent, then added to this view at the end of initViews.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_tigger, null);
        floatLayout = rootView.findViewById(2131296631);
        userAvatar = rootView.findViewById(2131297948);
        attackAvatar = rootView.findViewById(2131297949);
        userScore = rootView.findViewById(R.id.tv_value1);
        attackScore = rootView.findViewById(R.id.tv_value2);
        // Without a room or PK info, the avatars and scores keep whatever the layout shows.
        if (SalamRoomManager.getInstance().isInRoom()) {
            PkInfoBean pkInfoBean = SalamRoomManager.getInstance().getRoomInfo().getPk_info();

            if (pkInfoBean != null) {
                // When isSelfRoom is true the PK user's data fills the user slots; otherwise the
                // two sides are swapped. updateScores follows the same rule.
                if (isSelfRoom()) {
                    ImageLoader2.loadSquareImage(context, ImageUrlUtils.getFullUrl(pkInfoBean.getUser_avatar()), userAvatar);
                    userScore.setText(String.valueOf(pkInfoBean.getUser_score()));
                    ImageLoader2.loadSquareImage(context, ImageUrlUtils.getFullUrl(pkInfoBean.getAttack_avatar()), attackAvatar);
                    attackScore.setText(String.valueOf(pkInfoBean.getAttack_score()));
                } else {
                    ImageLoader2.loadSquareImage(context, ImageUrlUtils.getFullUrl(pkInfoBean.getUser_avatar()), attackAvatar);
                    attackScore.setText(String.valueOf(pkInfoBean.getUser_score()));
                    ImageLoader2.loadSquareImage(context, ImageUrlUtils.getFullUrl(pkInfoBean.getAttack_avatar()), userAvatar);
                    userScore.setText(String.valueOf(pkInfoBean.getAttack_score()));
                }
            }
        }

        floatLayout.setOnTouchListener(touchListener);

        floatLayout.addOnLayoutChangeListener(layoutListener);

        // 使用布局初始化悬浮窗的初始状态
        setSize(params.width, params.height);

        // rootView is added after the size is set; the first onLayout then moves floatLayout to
        // params.x and params.y.
        addView(rootView);
    }

    /**
     * 处理点击
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return handleTouch(event);
        }
    };

    private void onDragStart() {

    }

    /**
     * True once the current gesture has left the touch slop; only then do moves reposition the
     * view.
     */
    private boolean moved = false;

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        // Receives click, drag end and touch release callbacks; it may stay null, and each call
        // site checks for that.
        this.listener = listener;
    }

    /**
     * 初始化布局
     *
     * @param width  显示宽度
     * @param height 显示高度
     */
    private void setSize(int width, int height) {
        // Sets floatLayout's layout size and copies it into params, so getParams and the saved
        // cache report the new size. Does nothing before floatLayout exists, and needs
        // FrameLayout.LayoutParams on floatLayout.
        if (null != floatLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatLayout.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            floatLayout.setLayoutParams(layoutParams);

            params.width = width;
            params.height = height;
        }
    }

    public int getContentViewWidth() {
        // Falls back to minWidth when floatLayout has not been created.
        return floatLayout != null ? floatLayout.getWidth() : minWidth;
    }

    @Override
    public DisplayCallback getParams() {
        // contentWidth is refreshed from the measured width every time params are read out.
        params.contentWidth = getContentViewWidth();
        return params;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The base layout runs first; on the first pass floatLayout is then placed at the initial
        // rectangle from params, and positioned stops later passes from doing it again.
        super.onLayout(changed, l, t, r, b);
        if (!positioned) {
            floatLayout.layout(initialX, initialY, initialX + params.width, initialY + params.height);
            positioned = true;
        }
    }

    private void onAutoHide() {

    }

    /**
     * 安排自动隐藏定时器，delay时间后自动隐藏
     */
    private void scheduleAutoHide() {
        // Removing any pending task first restarts the 2000 ms delay, so only the task from the
        // latest release runs.
        removeCallbacks(autoHideTask);
        postDelayed(autoHideTask, 2000);
    }

    /**
     * 自动隐藏任务
     */
    private final Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            onAutoHide();
        }
    };

    /**
     * 增减view的宽度
     *
     * @param x 水平方向位移量
     */
    private void resizeBy(int x) {
        // 要改变的宽度
        final int changeWidth = floatLayout.getWidth() + x;
        // 实际生效的
        final int suitableWidth = clampWidth(changeWidth);
        // 高度等比例缩放
        int suitableHeight = (int) (suitableWidth * scale);
        // Width is clamped before the height is derived, so the height stays in ratio with the
        // clamped width; with minWidth 348 and maxWidth 540, a request for 560 gives width 540 and
        // height 540 times scale.
        setSize(suitableWidth, suitableHeight);
    }

    /**
     * 根据最小/最大proportion约束当前宽度
     * 比例大小与宽度成正比
     *
     * @param width 当前宽度
     */
    private int clampWidth(int width) {
        // The maximum is applied before the minimum, so if minWidth exceeds maxWidth the result is
        // minWidth. With 116dp at 3x density (348) and a 1080 px screen (maxWidth 540), 300
        // becomes 348 and 600 becomes 540.
        if (width > maxWidth) {
            width = maxWidth;
        }
        if (width < minWidth) {
            width = minWidth;
        }
        return width;
    }

    private synchronized void updatePosition() {
        // Left and top in the parent's coordinates are the raw pointer position minus the parent's
        // screen position minus the grab offset. For example, a parent at (0, 72), a pointer at
        // (500, 900) and a grab offset of (20, 10) give x 480 and y 818.
        final int[] parentLocation = new int[2];
        ((View) floatLayout.getParent()).getLocationOnScreen(parentLocation);
        float startX = rawX - parentLocation[0] - downLocalX;
        float startY = rawY - parentLocation[1] - downLocalY;
        int x = (int) startX;
        int y = (int) startY;
        // Left and top stop at -edgeMargin; right and bottom stop at screenWidth and maxHeight
        // minus the current size.
        if (x <= -edgeMargin) {
            x = -edgeMargin;
        }
        if (y <= -edgeMargin) {
            y = -edgeMargin;
        }
        if (x >= screenWidth - floatLayout.getWidth()) {
            x = screenWidth - floatLayout.getWidth();
        }
        if (y >= maxHeight - floatLayout.getHeight()) {
            y = maxHeight - floatLayout.getHeight();
        }

        // After the right-edge clamp, x is pulled one more pixel in, so it ends at most
        // screenWidth minus the width minus 1.
        if (x >= (screenWidth - floatLayout.getWidth())) {
            x = (screenWidth - floatLayout.getWidth()) - 1;
        }

        Log.d(TAG, "dq updateViewPosition x=" + x + ",y=" + y);

        moveTo(x, y);
    }

    private void moveTo(int x, int y) {
        // lastRight and lastBottom are updated before layout() so the layout change listener sees
        // a matching corner and does not re-anchor the view.
        params.x = x;
        params.y = y;
        lastRight = x + floatLayout.getWidth();
        lastBottom = y + floatLayout.getHeight();
        floatLayout.layout(x, y, lastRight, lastBottom);
    }

    private boolean isClick() {
        // A gesture counts as a click when the pointer stays within the scaled touch slop of the
        // press on both axes.
        final int scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        boolean rawX = Math.abs(downRawX - this.rawX) <= scaledTouchSlop;
        boolean rawY = Math.abs(downRawY - this.rawY) <= scaledTouchSlop;
        return rawX && rawY;
    }

    private boolean touching = false;

    public boolean handleTouch(MotionEvent event) {
        // While touching is set, events are consumed without any action.
        if (touching) {
            return true;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onDragStart();
                moved = false;
                // Local press position, used both as the grab offset and for the hit test below.
                downLocalX = event.getX();
                downLocalY = event.getY();

                // 视图透明的点不处理点击
                final Rect rect = new Rect();
                // rootView's visible rectangle in window coordinates is shifted by floatLayout's
                // window position into floatLayout's local coordinates; a press outside it returns
                // false, leaving the gesture unconsumed.
                rootView.getGlobalVisibleRect(rect);
                final int[] location = new int[2];
                floatLayout.getLocationInWindow(location);
                rect.offset(-location[0], -location[1]);
                if (!rect.contains((int) downLocalX, (int) downLocalY)) {
                    return false;
                }

                // rawX/rawY start at the press point, so isClick stays true until the pointer
                // moves.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                rawX = downRawX;
                rawY = downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                onDragStart();

                rawX = event.getRawX();
                rawY = event.getRawY();

                // The move that first leaves the slop only sets moved; the view follows from the
                // next move on.
                if (!moved) {
                    moved = !isClick();
                } else {
                    updatePosition();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release decides between click and drag end from the final pointer position
                // alone; moved plays no part in it.
                if (isClick()) {
                    if (listener != null) {
                        listener.onClick();
                    }
                } else {
                    if (listener != null) {
                        listener.onDragEnd();
                    }
                }

                scheduleAutoHide();

                // Reset here so the next gesture starts as a possible click.
                moved = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isSelfRoom() {
        // False when room info or PK info is missing; otherwise true when the PK user room equals
        // the current room id or equals the attach room.
        PkInfoBean pkInfoBean = SalamRoomManager.getInstance().getRoomInfo() != null ? SalamRoomManager.getInstance().getRoomInfo().getPk_info() : null;
        return pkInfoBean != null && (pkInfoBean.getUser_room().equals(SalamRoomManager.getInstance().getRoomId())
                || pkInfoBean.getUser_room().equals(pkInfoBean.getAttach_room()));
    }
    /**
     * Same side rule as initViews: myScore goes to the user slot when isSelfRoom is true and to
     * the attack slot otherwise.
     */
    public void updateScores(int myScore, int rivalScore) {
        if (isSelfRoom()) {
            userScore.setText(String.valueOf(myScore));
            attackScore.setText(String.valueOf(rivalScore));
        } else {
            attackScore.setText(String.valueOf(myScore));
            userScore.setText(String.valueOf(rivalScore));
        }
    }
}
