// Stand-in for ChatKit (com.stfalcon.chatkit), not served by Maven Central: members the app calls only.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Loads an image URL (avatar, picture) into a view for the message rows. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
