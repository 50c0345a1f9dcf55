// Stand-in for TakePhoto (org.devio.takephoto), not served by Maven Central: members the app calls only.
package org.devio.takephoto.model;

import java.util.ArrayList;

/** The images of one pick; getImage() is the first. */
public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult ofImages(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}
