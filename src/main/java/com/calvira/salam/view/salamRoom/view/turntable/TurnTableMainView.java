/*
 * Draws a wheel of equal sectors, one for each user in listUser, turned clockwise by rotation
 * about its centre, with a fixed triangular pointer above it. layoutTurntable, called from
 * onSizeChanged, fits the wheel rectangle and the pointer to the padded area, and onDraw draws
 * nothing until that rectangle is set. setResultAndStart finds the winner's index, splits the
 * users into winner and listLoser, and animates rotation so that the winner's sector ends under
 * the pointer. The listener then gets onEnd, followed by onWin WIN_DELAY later. stopSpin cancels
 * the spin and the pending onWin, and it runs before a new spin, in setUsers and reset, and on
 * detach.
 */
package com.calvira.salam.view.salamRoom.view.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The turntable wheel: one sector per player (at most ten), with the player's name, and a fixed
 * pointer at the top. setResultAndStart takes the game's result, the player ids in the order
 * they drop out, so its last id is the winner; the wheel spins several turns and stops with the
 * winner's sector under the pointer. Everyone else on the wheel is a loser.
 */
public class TurnTableMainView extends View {

    /**
     * Colours are used in turn, with five entries; the sector loop in onDraw relies on this length
     * to avoid a clash between the last sector and the first.
     */
    private static final int[] SECTOR_COLORS = {0xFFFF7043, 0xFFFFCA28, 0xFF66BB6A, 0xFF29B6F6, 0xFFAB47BC};
    private static final long SPIN_DURATION = 5000L;
    /**
     * Time between the pointer stopping (onEnd) and onWin.
     */
    private static final long WIN_DELAY = 1500L;
    private static final int TURNS = 6;

    /**
     * Each getter returns its live list, so changes made by a caller alter the wheel directly.
     */
    private final List<ChatRoomUser> listUser = new ArrayList<>();
    private final List<String> result = new ArrayList<>();
    private final List<ChatRoomUser> listLoser = new ArrayList<>();
    private TurnTableListener turnTableListener;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheel = new RectF();
    private final Path pointer = new Path();
    /**
     * Wheel rotation in degrees, clockwise.
     */
    private float rotation;
    private ValueAnimator spinAnimator;
    /**
     * A single Runnable instance is kept so that removeCallbacks in stopSpin matches the one
     * queued by postDelayed.
     */
    private final Runnable winAction = this::notifyWin;
    private ChatRoomUser winner;

    public TurnTableMainView(Context context) {
        super(context);
        init();
    }

    public TurnTableMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TurnTableMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(0xFFD32F2F);
    }

    public void setTurnTableListener(TurnTableListener listener) {
        this.turnTableListener = listener;
    }

    public List<ChatRoomUser> getListUser() {
        return listUser;
    }

    public List<String> getResult() {
        return result;
    }

    public List<ChatRoomUser> getListLoswer() {
        return listLoser;
    }

    /**
     * Adds a player unless one with the same id is already on the wheel. With animate the wheel
     * turns to bring the new sector to the pointer.
     */
    public void addUser(ChatRoomUser user, boolean animate) {
        if (user == null || indexOf(user.getId()) >= 0) {
            return;
        }
        listUser.add(user);
        if (animate && !isSpinning()) {
            // The user is added before the angle is computed, because the new count changes every
            // sector's sweep.
            float target = normalize(-centerAngle(listUser.size() - 1));
            float from = normalize(rotation);
            // Adding 360 when the target is behind keeps the turn clockwise and under one
            // revolution. For example, from 300 to a target of 45 the wheel turns to 405, a turn
            // of 105 degrees.
            ValueAnimator turn = ValueAnimator.ofFloat(from, target < from ? target + 360f : target);
            turn.setDuration(400L);
            turn.addUpdateListener(a -> setWheelRotation((float) a.getAnimatedValue()));
            // This short turn is not stored in spinAnimator, so isSpinning does not see it and
            // stopSpin does not cancel it.
            turn.start();
        } else {
            invalidate();
        }
    }

    /**
     * Replaces the players; a running spin is stopped first.
     */
    public void setUsers(List<ChatRoomUser> users, boolean animate) {
        stopSpin();
        listUser.clear();
        listLoser.clear();
        for (ChatRoomUser user : users) {
            // addUser skips null users and ids already present, so duplicate ids in users are
            // dropped.
            addUser(user, false);
        }
        if (animate) {
            setWheelRotation(0f);
        }
        invalidate();
    }

    /**
     * Sizes the wheel to the view; called once the view has its real size.
     */
    public void layoutTurntable() {
        // The wheel fits the smaller side of the padded area. For example, on a 500 x 500 view
        // with no padding, pointerSize is 40, the radius is 210 and the wheel spans 40 to 460,
        // leaving 40 px above it for the pointer.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float pointerSize = size * 0.08f;
        float radius = size / 2f - pointerSize;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        wheel.set(cx - radius, cy - radius, cx + radius, cy + radius);
        pointer.reset();
        // The triangle runs from pointerSize above the wheel's top edge down to a tip pointerSize
        // inside it, pointing at the sector at the top.
        pointer.moveTo(cx - pointerSize / 2f, wheel.top - pointerSize);
        pointer.lineTo(cx + pointerSize / 2f, wheel.top - pointerSize);
        pointer.lineTo(cx, wheel.top + pointerSize);
        pointer.close();
        textPaint.setTextSize(Math.max(10f, radius * 0.11f));
        invalidate();
    }

    /**
     * Empties the wheel and stops any spin, ready for a new game.
     */
    public void reset() {
        stopSpin();
        listUser.clear();
        result.clear();
        listLoser.clear();
        winner = null;
        setWheelRotation(0f);
    }

    /**
     * Stores the result and spins to its last id. Does nothing when that id is not on the wheel.
     */
    public void setResultAndStart(List<String> ids) {
        result.clear();
        if (ids != null) {
            result.addAll(ids);
        }
        // With an empty or null ids, result is cleared and nothing spins.
        if (result.isEmpty()) {
            return;
        }
        int index = indexOf(result.get(result.size() - 1));
        // When the winner id is not on the wheel, result has still been replaced, but a spin
        // already running is left going, because stopSpin has not been called yet.
        if (index < 0) {
            return;
        }
        stopSpin();
        winner = listUser.get(index);
        listLoser.clear();
        for (ChatRoomUser user : listUser) {
            // Users are compared by reference. winner comes from listUser and addUser keeps ids
            // unique, so only the winner is left out of listLoser.
            if (user != winner) {
                listLoser.add(user);
            }
        }
        float from = normalize(rotation);
        // Turning clockwise by r moves a sector's centre from c to c + r, so r must equal -c mod
        // 360. For example, with 4 users, index 2 has its centre at 225, the target is 135, and to
        // is 2160 + 135 = 2295. Normalising from does not change the drawing.
        float to = TURNS * 360f + normalize(-centerAngle(index));
        spinAnimator = ValueAnimator.ofFloat(from, to);
        spinAnimator.setDuration(SPIN_DURATION);
        // The spin starts fast and slows toward the stop.
        spinAnimator.setInterpolator(new DecelerateInterpolator(2f));
        spinAnimator.addUpdateListener(animation -> {
            setWheelRotation((float) animation.getAnimatedValue());
            if (turnTableListener != null) {
                turnTableListener.onAnimationUpdate(animation);
            }
        });
        // The winner is captured here so that onEnd reports this spin's winner even if the winner
        // field changes later.
        ChatRoomUser spinWinner = winner;
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (turnTableListener != null) {
                    turnTableListener.onStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd, so this flag keeps a cancelled
                // spin from reporting onEnd or queueing onWin.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (turnTableListener != null) {
                    turnTableListener.onEnd(animation, spinWinner);
                }
                postDelayed(winAction, WIN_DELAY);
            }
        });
        spinAnimator.start();
    }

    private void notifyWin() {
        // winner is read when the callback fires, so reset, which clears it, also suppresses
        // onWin.
        if (winner != null && turnTableListener != null) {
            turnTableListener.onWin(winner);
        }
    }

    private boolean isSpinning() {
        return spinAnimator != null && spinAnimator.isRunning();
    }

    private void stopSpin() {
        removeCallbacks(winAction);
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
    }

    private int indexOf(String id) {
        for (int i = 0; i < listUser.size(); i++) {
            // TextUtils.equals handles null, so two null ids count as the same.
            if (TextUtils.equals(listUser.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Angle of a sector's middle, clockwise from the top, with the wheel unturned.
     */
    private float centerAngle(int index) {
        // Math.max avoids dividing by zero on an empty wheel. For example, with 4 users, index 1
        // gives 90 + 45 = 135.
        float sweep = 360f / Math.max(1, listUser.size());
        return sweep * index + sweep / 2f;
    }

    private static float normalize(float angle) {
        // Java's % keeps the sign, so -225 becomes -225 and then 135, while 720 becomes 0.
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    private void setWheelRotation(float degrees) {
        rotation = degrees;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutTurntable();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpin();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (wheel.isEmpty()) {
            return;
        }
        int count = listUser.size();
        if (count == 0) {
            // An empty wheel is drawn as a single disc in the first colour.
            sectorPaint.setColor(SECTOR_COLORS[0]);
            canvas.drawOval(wheel, sectorPaint);
        } else {
            float sweep = 360f / count;
            canvas.save();
            canvas.rotate(rotation, wheel.centerX(), wheel.centerY());
            for (int i = 0; i < count; i++) {
                // Sector i covers [i * sweep, (i + 1) * sweep) clockwise from the top; the last
                // sector never shares the first one's colour.
                int color = SECTOR_COLORS[i % SECTOR_COLORS.length];
                // For example, with 6 sectors, sector 5 would get colour 0 and sit next to sector
                // 0, so it takes colour 1 instead. Its other neighbour, sector 4, uses colour 4.
                if (i == count - 1 && i > 0 && i % SECTOR_COLORS.length == 0) {
                    color = SECTOR_COLORS[1];
                }
                sectorPaint.setColor(color);
                // Canvas angles start at 3 o'clock, so -90 moves sector 0 to start at the top.
                canvas.drawArc(wheel, -90f + i * sweep, sweep, true, sectorPaint);
                String name = listUser.get(i).getNickname();
                if (!TextUtils.isEmpty(name)) {
                    canvas.save();
                    // Rotating to the sector's centre lets each name be drawn upright at the top
                    // and end up along that sector's middle.
                    canvas.rotate(i * sweep + sweep / 2f, wheel.centerX(), wheel.centerY());
                    // Names longer than 8 characters are cut to their first 8 characters.
                    String label = name.length() > 8 ? name.substring(0, 8) : name;
                    canvas.drawText(label, wheel.centerX(), wheel.top + wheel.height() * 0.2f, textPaint);
                    canvas.restore();
                }
            }
            canvas.restore();
        }
        canvas.drawPath(pointer, pointerPaint);
    }
}
