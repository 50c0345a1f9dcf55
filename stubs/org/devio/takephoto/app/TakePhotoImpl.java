// Stand-in for TakePhoto (org.devio.takephoto), not served by Maven Central: members the app calls only.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the gallery (ACTION_GET_CONTENT), the camera (ACTION_IMAGE_CAPTURE) and the system
 * cropper; onActivityResult turns the answer into local files (content is copied to the cache
 * directory), compresses them when asked and calls takeSuccess, takeFail or takeCancel.
 */
public class TakePhotoImpl implements TakePhoto {
    static final int RC_PICK = 1001;
    static final int RC_PICK_MULTIPLE = 1002;
    static final int RC_CAPTURE = 1003;
    static final int RC_CROP = 1004;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private int limit = 1;
    private TImage.FromType fromType = TImage.FromType.OTHER;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
            limit = savedInstanceState.getInt("limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putInt("limit", limit);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onPickFromGallery() {
        pick(1, null, null);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, outPutUri, options);
    }

    private void pick(int limit, Uri outPutUri, CropOptions options) {
        this.limit = Math.max(limit, 1);
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.fromType = TImage.FromType.OTHER;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, this.limit > 1 ? RC_PICK_MULTIPLE : RC_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        onPickFromCaptureWithCrop(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.limit = 1;
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.fromType = TImage.FromType.CAMERA;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, RC_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            contextWrap.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            listener.takeFail(TResult.ofImages(new ArrayList<>()), "no activity for " + intent.getAction());
        }
    }

    private void crop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                .putExtra("crop", "true").putExtra("scale", true).putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX()).putExtra("aspectY", cropOptions.getAspectY());
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            intent.putExtra("outputX", cropOptions.getOutputX()).putExtra("outputY", cropOptions.getOutputY());
        }
        start(intent, RC_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < RC_PICK || requestCode > RC_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        switch (requestCode) {
            case RC_PICK:
            case RC_PICK_MULTIPLE:
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                if (cropOptions != null && outPutUri != null && uris.size() == 1) {
                    crop(uris.get(0));
                    return;
                }
                break;
            case RC_CAPTURE:
                if (cropOptions != null) {
                    crop(outPutUri);
                    return;
                }
                uris.add(outPutUri);
                break;
            default:
                uris.add(outPutUri);
        }
        deliver(uris);
    }

    private void deliver(List<Uri> uris) {
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = TResult.ofImages(images);
        if (uris.isEmpty()) {
            listener.takeFail(result, "no image picked");
            return;
        }
        Context context = contextWrap.getActivity();
        try {
            for (Uri uri : uris) {
                TImage image = TImage.of(toFile(context, uri).getPath(), fromType);
                if (compressConfig != null) {
                    image.setCompressPath(compress(context, image.getOriginalPath()).getPath());
                }
                images.add(image);
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(result, e.getMessage());
            return;
        }
        listener.takeSuccess(result);
    }

    private static File cacheFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + System.nanoTime() + ".jpg");
    }

    private static File toFile(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no image uri");
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        File file = cacheFile(context, "pick_");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Scales the image to maxPixel on its longer side and lowers JPEG quality until it fits maxSize. */
    private File compress(Context context, String path) throws IOException {
        File source = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            throw new IOException("not an image: " + path);
        }
        if (longer <= compressConfig.getMaxPixel() && source.length() <= compressConfig.getMaxSize()) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= compressConfig.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        float scale = Math.min(1f, compressConfig.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = cacheFile(context, "compress_");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
    }
}
