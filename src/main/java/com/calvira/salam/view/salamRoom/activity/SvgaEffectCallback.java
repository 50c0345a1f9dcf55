package com.calvira.salam.view.salamRoom.activity;

import android.media.SoundPool;
import android.text.TextUtils;

import com.calvira.salam.bean.salamRoom.BigEffect;
import com.opensource.svgaplayer.e_2;
import com.opensource.svgaplayer.f_2;
import com.opensource.svgaplayer.g_2;
import com.opensource.svgaplayer.i_2;

import java.lang.reflect.Field;

/**
 * Shows a loaded SVGA effect on the activity, filling in avatar slots, and records the entity's
 * sound pool.
 */
class SvgaEffectCallback implements g_2.c_2 {

    final SalamRoomActivity activity;
    final BigEffect effect;

    SvgaEffectCallback(SalamRoomActivity activity, BigEffect effect) {
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public void a(i_2 entity) {
        // A null entity returns without calling onError, so effectPlaying is not cleared and the
        // next effect is not started from here.
        if (entity == null)
            return;
        if (activity.effectSvga != null) {
            e_2 drawable;
            // The sender avatar is filled in only when a receiver avatar is also present.
            if (TextUtils.isEmpty(effect.getDynamicImageReceiver())) {
                drawable = new e_2(entity);
            } else {
                f_2 dynamicEntity = new f_2();
                dynamicEntity.a(effect.getDynamicImageReceiver(), "receiver_avatar");
                if (!TextUtils.isEmpty(effect.getDynamicImageSender())) {
                    dynamicEntity.a(effect.getDynamicImageSender(), "sender_avatar");
                }
                drawable = new e_2(entity, dynamicEntity);
            }
            activity.effectSvga.setImageDrawable(drawable);
            activity.effectSvga.c();
        }

        // Collects the entity's private SoundPool via reflection and hands it to the activity.
        try {
            // getDeclaredFields covers only the entity's own class, and the match is by the exact
            // name "soundPool"; if nothing matches, no pool is recorded.
            Field[] fs = entity.getClass().getDeclaredFields();
            for (Field f : fs) {
                if (f.getName().equals("soundPool")) {
                    f.setAccessible(true);
                    SoundPool obj = (SoundPool) f.get(entity);
                    if (obj != null && activity.soundPools != null) {
                        activity.soundPools.add(obj);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Clearing the flag and starting the next queued effect keeps one failed load from
        // stalling the queue.
        activity.effectPlaying = false;
        if (activity.effectAnimator != null) {
            activity.effectAnimator.playNext();
        }
    }
}
