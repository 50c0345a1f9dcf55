/*
 * Plays a parsed SVGA animation once in the activity's mounts view. When parsing completes, it
 * wraps the entity in a drawable, sets one loop and starts playback; parse errors are ignored.
 */
package com.calvira.salam.view.mine.activity;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaMountsListener implements SVGAParser.ParseCompletion {
    final UserDetailActivity activity;

    SvgaMountsListener(UserDetailActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // When the view is not bound, the parsed result is discarded.
        if (activity.mountsSvga != null) {
            SVGADrawable drawable = new SVGADrawable(videoItem);
            activity.mountsSvga.setImageDrawable(drawable);
            activity.mountsSvga.setLoops(1);
            activity.mountsSvga.startAnimation();
        }
    }

    @Override
    public void onError() {

    }
}
