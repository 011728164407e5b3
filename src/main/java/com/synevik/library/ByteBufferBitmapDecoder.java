/*
 * Glide decoder that turns a ByteBuffer into a Bitmap on API 28 and later. It wraps the buffer in
 * a platform ImageDecoder source and hands the source, the target size and the options to a
 * BitmapImageDecoder, which does the actual decoding.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    /**
     * The same BitmapImageDecoder instance is reused for every decode call made on this decoder.
     */
    private final BitmapImageDecoder decoder = new BitmapImageDecoder();

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                          @NonNull Options options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return decoder.decode(imageSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        // Every buffer is accepted, so data that cannot be decoded only shows up as a failure once
        // decode runs.
        return true;
    }
}
