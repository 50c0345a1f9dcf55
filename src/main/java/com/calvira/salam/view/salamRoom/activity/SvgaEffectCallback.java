/*
 * Plays a parsed SVGA room effect on the activity's effectSvga view. When a receiver image is set,
 * a dynamic entity maps it, and the sender image if present, to the "receiver_avatar" and
 * "sender_avatar" keys. After starting playback, it looks up the entity's soundPool field by
 * reflection and adds it to activity.soundPools. On parse failure it clears effectPlaying and asks
 * effectAnimator to dispatch the next queued effect.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.media.SoundPool;
import android.text.TextUtils;

import com.calvira.salam.bean.salamRoom.BigEffect;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.reflect.Field;

class SvgaEffectCallback implements SVGAParser.ParseCompletion {

    final SalamRoomActivity activity;
    final BigEffect effect;

    SvgaEffectCallback(SalamRoomActivity activity, BigEffect effect) {
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public void onComplete(SVGAVideoEntity entity) {
        // A null entity returns at once, without resetting effectPlaying or advancing the animator
        // as onError does.
        if (entity == null)
            return;
        if (activity.effectSvga != null) {
            SVGADrawable drawable;
            if (TextUtils.isEmpty(effect.getDynamicImageReceiver())) {
                drawable = new SVGADrawable(entity);
            } else {
                // The sender image is applied only inside this branch, so a sender image without a
                // receiver image plays the plain animation.
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                dynamicEntity.setDynamicImage(effect.getDynamicImageReceiver(), "receiver_avatar");
                if (!TextUtils.isEmpty(effect.getDynamicImageSender())) {
                    dynamicEntity.setDynamicImage(effect.getDynamicImageSender(), "sender_avatar");
                }
                drawable = new SVGADrawable(entity, dynamicEntity);
            }
            activity.effectSvga.setImageDrawable(drawable);
            activity.effectSvga.startAnimation();
        }

        // Collects the entity's private SoundPool via reflection and hands it to the activity.
        try {
            // Scans declared fields for one named "soundPool". If none is found, nothing is added.
            // This runs even when effectSvga is null.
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
        activity.effectPlaying = false;
        if (activity.effectAnimator != null) {
            activity.effectAnimator.dispatchNext();
        }
    }
}
