// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by Maven Central: members the app calls only. Plain stand-in: no SVGA file is fetched, parsed or rendered.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * An animation as SVGAParser hands it out: its source and its timing (the stand-in gives every
 * animation one second at 20 fps). soundPool and images are the fields the app releases by
 * reflection; here no sound or image is loaded.
 */
public class SVGAVideoEntity {
    private final String source;
    private final int FPS = 20;
    private final int frames = 20;
    private SoundPool soundPool;
    private HashMap<String, Bitmap> images = new HashMap<>();

    SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }
}
