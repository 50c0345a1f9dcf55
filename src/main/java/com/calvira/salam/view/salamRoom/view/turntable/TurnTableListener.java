package com.calvira.salam.view.salamRoom.view.turntable;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;

/**
 * Callbacks of TurnTableMainView's spin, on the main thread: onStart when the spin begins,
 * onAnimationUpdate on every frame, onEnd when the pointer stops on the winner, onWin a moment
 * later with the same winner.
 */
public interface TurnTableListener {
    void onStart();

    void onEnd(Animator animation, ChatRoomUser chatRoomUser);

    void onAnimationUpdate(ValueAnimator animation);

    void onWin(ChatRoomUser chatRoomUser);
}
