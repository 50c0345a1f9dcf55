// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by Maven Central: members the app calls only. Plain stand-in: no SVGA file is fetched, parsed or rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Hands out an SVGAVideoEntity for a URL or an asset name, on the main thread like the library;
 * nothing is downloaded or decoded.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        deliver(url == null ? null : url.toString(), callback);
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        deliver(name == null || name.isEmpty() ? null : "file:///android_asset/" + name, callback);
    }

    private void deliver(String source, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (source == null) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity(source));
            }
        });
    }
}
