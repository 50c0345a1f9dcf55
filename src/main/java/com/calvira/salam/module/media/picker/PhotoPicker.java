package com.calvira.salam.module.media.picker;

import android.net.Uri;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;

import java.io.File;

/**
 * Starts a photo pick (gallery or camera) on a TakePhoto. The picked images come back through the
 * TakePhoto's result listener (takeSuccess / onTakeResult of the screen), compressed, so callers
 * read TImage.getCompressPath().
 */
public class PhotoPicker {
    /** Size limit of a picked image when the caller gives none. */
    private static final int DEFAULT_MAX_SIZE = 200 * 1024;
    /** Longer side of a picked image when the caller gives none. */
    private static final int DEFAULT_MAX_PIXEL = 1280;

    private final TakePhoto takePhoto;

    public PhotoPicker(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
    }

    /** One image from the gallery (up to count images when count is more than 1). */
    public void show() {
        show(1);
    }

    public void show(int count) {
        pickFromGallery(count, DEFAULT_MAX_SIZE);
    }

    public void pick(int count) {
        pickFromGallery(count, DEFAULT_MAX_SIZE);
    }

    public void selectPhotos(int count) {
        pickFromGallery(count, DEFAULT_MAX_SIZE);
    }

    public void pickPhoto(int count) {
        pickFromGallery(count, DEFAULT_MAX_SIZE);
    }

    public void selectImages(int count) {
        pickFromGallery(count, DEFAULT_MAX_SIZE);
    }

    /**
     * Up to count gallery images of at most maxSize bytes each. Nothing happens when count is 0 or
     * less (no room left for another image).
     */
    public void pickFromGallery(int count, int maxSize) {
        if (count <= 0) {
            return;
        }
        compress(maxSize, DEFAULT_MAX_PIXEL);
        if (count == 1) {
            takePhoto.onPickFromGallery();
        } else {
            takePhoto.onPickMultiple(count);
        }
    }

    /** One gallery image cropped to width x height, of at most maxSize bytes. */
    public void pick(int maxSize, int width, int height) {
        compress(maxSize, Math.max(width, height));
        CropOptions crop = new CropOptions.Builder()
                .setAspectX(width).setAspectY(height)
                .setOutputX(width).setOutputY(height)
                .create();
        takePhoto.onPickFromGalleryWithCrop(tempUri(), crop);
    }

    /** One gallery image cropped to width x height. */
    public void pickImage(int width, int height) {
        pick(DEFAULT_MAX_SIZE, width, height);
    }

    /** One camera photo. */
    public void takePhoto() {
        compress(DEFAULT_MAX_SIZE, DEFAULT_MAX_PIXEL);
        takePhoto.onPickFromCapture(tempUri());
    }

    private void compress(int maxSize, int maxPixel) {
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(maxPixel).create();
        takePhoto.onEnableCompress(config, false);
    }

    /** A new file in the app's temporary folder for the camera or crop output. */
    private static Uri tempUri() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "photo_picker");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }
}
