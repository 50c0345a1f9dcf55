/*
 * Turns a GifDrawable resource back into a byte array resource by reading the drawable's backing
 * ByteBuffer, so an animated GIF can be passed on as raw bytes.
 */
package com.bumptech.glide.load.resource.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
    // The input resource is neither recycled nor released here.
    GifDrawable gifData = toTranscode.get();

    ByteBuffer byteBuffer = gifData.getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}
