// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by Maven Central: members the app calls only. Plain stand-in: no SVGA file is fetched, parsed or rendered.
package com.opensource.svgaplayer;

import java.util.HashMap;

/** Images (by URL) that replace named slots of an animation. */
public class SVGADynamicEntity {
    private final HashMap<String, String> dynamicImageUrls = new HashMap<>();

    public void setDynamicImage(String url, String forKey) {
        dynamicImageUrls.put(forKey, url);
    }
}
