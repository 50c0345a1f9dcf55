/*
 * RecyclerView with swipe-to-reveal rows. Each row must be a ViewGroup, and only rows with exactly
 * three children can slide. The third child's width is the menu width, and a row's scrollX moves
 * between 0 (closed) and that width (open). onInterceptTouchEvent records the press and decides
 * whether a drag is horizontal enough to claim. onTouchEvent scrolls currentItem with the finger,
 * and on release makes it openedItem and starts the Scroller toward open or closed. computeScroll
 * then applies each animation frame to openedItem. openedItem therefore has to be set before
 * smoothCloseItem or an animation runs.
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    /**
     * True from the moment a horizontal drag is claimed until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean sliding;
    private boolean slideEnabled;

    private int lastX;
    private int downX;
    private int downY;
    private int touchSlop;

    private Scroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * Set on each press. It is -1 when the touched row lacks three children, and every slide check
     * requires it to be above 0.
     */
    private int menuWidth;
    /**
     * The last row that finished a slide. The Scroller animates this row.
     */
    private ViewGroup openedItem;
    /**
     * The row under the latest press, or null when the press hit empty space.
     */
    private ViewGroup currentItem;

    public SlideRecyclerView(Context context) {
        super(context);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // touchSlop is the minimum drag distance, in pixels, before a move counts as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    /**
     * The tracker is created lazily and released on up or cancel, so each gesture collects its own
     * movements.
     */
    private void addVelocityTracking(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Compares the view's adapter position with the first and last visible positions. Those
     * include partly visible rows. Layout managers other than LinearLayoutManager always count as
     * visible.
     */
    private boolean isItemFullyVisible(View view) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            int position = layoutManager.getPosition(view);
            return position >= first && position <= last;
        } else {
            return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    /**
     * Snaps the open row shut with no animation. A null or already closed row is left alone.
     */
    public void closeItemImmediately() {
        if (openedItem != null && openedItem.getScrollX() != 0) {
            openedItem.scrollTo(0, 0);
        }
    }

    public void smoothCloseItem() {
        // Animates scrollX back to 0 over 500 ms. The invalidate makes the list redraw, which
        // calls computeScroll.
        scroller.startScroll(openedItem.getScrollX(), 0, -openedItem.getScrollX(), 0, 500);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset advances the animation and returns false once it has finished.
        if (scroller.computeScrollOffset()) {
            if (isItemFullyVisible(openedItem)) {
                openedItem.scrollTo(scroller.getCurrX(), 0);
                // Requests another frame, so computeScroll runs again until the animation ends.
                invalidate();
            } else {
                // Cancel scroll animation
                scroller.abortAnimation();
                // Jump straight to the final position
                openedItem.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With sliding off, any touch shuts an open row at once and the list behaves normally.
        if (!slideEnabled) {
            closeItemImmediately();
            return super.onInterceptTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        addVelocityTracking(event);
        boolean intercepted = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops any animation still running.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                lastX = x;
                // findChildViewUnder gives null over empty space. The cast requires rows to be
                // ViewGroups.
                currentItem = (ViewGroup) findChildViewUnder(x, y);
                // If the item that is currently opened is not current item, close it
                if (openedItem != null && openedItem != currentItem && openedItem.getScrollX() != 0) {
                    smoothCloseItem();
                }
                if (currentItem != null && currentItem.getChildCount() == 3) {
                    // Menu width is the width of the item's third child
                    menuWidth = currentItem.getChildAt(2).getWidth();
                } else {
                    menuWidth = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Velocities are in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int deltaX = Math.abs(x - downX);
                int deltaY = Math.abs(y - downY);
                boolean flag1 = Math.abs(xVelocity) >= 500 && xVelocity > yVelocity;
                boolean flag2 = deltaX > deltaY;
                // && binds tighter than ||, so this claims the drag when either a horizontal fling
                // (at least 500 px/s and faster than the vertical speed) or a drag that is more
                // horizontal than vertical and longer than touchSlop is seen, and only for rows
                // with a menu while the list is idle. Example: downX 100, x 130, downY 50, y 60,
                // slop 24: deltaX 30 is above 10 and 24, so the drag is claimed.
                if ((flag1 || flag2 && deltaX > touchSlop) && menuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                    sliding = true;
                    intercepted = true;
                }
                break;
            }
            // A release that reaches this method means the gesture was never intercepted, as with
            // a tap, so an open row snaps shut.
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                closeItemImmediately();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                closeItemImmediately();
                break;
        }
        return intercepted || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideEnabled) {
            closeItemImmediately();
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        addVelocityTracking(event);
        boolean handled = false;
        switch (event.getAction()) {
            // The press state was already recorded in onInterceptTouchEvent.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (sliding) {
                    // A finger moving left gives a positive delta, which raises scrollX and
                    // reveals the menu. Example: lastX 300, x 280 gives 20, so scrollX goes from
                    // 50 to 70. A move that would go past 0 or menuWidth is skipped, not clamped,
                    // but lastX still updates.
                    int deltaX = lastX - x;
                    if (currentItem.getScrollX() + deltaX >= 0
                            && currentItem.getScrollX() + deltaX <= menuWidth) {
                        currentItem.scrollBy(deltaX, 0);
                    }
                    lastX = x;
                    handled = true;
                } else {
                    // Repeats the intercept test for moves that reach this method without having
                    // been claimed as a slide, and starts sliding here when they pass.
                    velocityTracker.computeCurrentVelocity(1000);
                    int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                    int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                    int deltaX = Math.abs(x - downX);
                    int deltaY = Math.abs(y - downY);
                    boolean flag1 = Math.abs(xVelocity) >= 500 && xVelocity > yVelocity;
                    boolean flag2 = deltaX > deltaY;
                    if ((flag1 || flag2 && deltaX > touchSlop) && menuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                        deltaX = lastX - x;
                        if (currentItem.getScrollX() + deltaX >= 0
                                && currentItem.getScrollX() + deltaX <= menuWidth) {
                            currentItem.scrollBy(deltaX, 0);
                        }
                        lastX = x;
                        handled = true;
                        sliding = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    // Finishes any animation still running on the previous openedItem by jumping
                    // to its end before the new row takes over.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        openedItem.scrollTo(scroller.getFinalX(), 0);
                    }
                    sliding = false;
                    // Set current item as opened item
                    openedItem = currentItem;
                    // A positive x velocity means the finger is moving right, which closes the
                    // row. A negative one opens it. Each animation lasts one millisecond per pixel
                    // of travel.
                    velocityTracker.computeCurrentVelocity(1000);
                    int scrollX = openedItem.getScrollX();
                    if (velocityTracker.getXVelocity() >= 500) {
                        // Fling to right
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (velocityTracker.getXVelocity() <= -500) {
                        // Fling to left
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else {
                        // Velocity can be ignored
                        if (scrollX <= menuWidth / 2) {
                            // At most half open: close
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else {
                            // More than half open: open fully
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        }
                    }
                    invalidate();
                } else if (openedItem != null && openedItem.getScrollX() != 0) {
                    smoothCloseItem();
                }
                recycleVelocityTracker();
                break;
        }
        // A claimed slide consumes the event. Otherwise RecyclerView scrolls as usual.
        return handled || super.onTouchEvent(event);
    }
}
