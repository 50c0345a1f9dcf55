// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by Maven Central: members the app calls only. Plain stand-in: no SVGA file is fetched, parsed or rendered.
package com.opensource.svgaplayer;

/** Told by SVGAImageView about its playback. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
