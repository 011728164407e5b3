/*
 * Glide decoder that turns an InputStream into a Bitmap on API 28 and above. The stream is wrapped
 * as an ImageDecoder source and handed to a BitmapImageDecoder together with the requested size
 * and options.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

@RequiresApi(Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final BitmapImageDecoder bitmapDecoder = new BitmapImageDecoder();

    @Override
    public Resource<Bitmap> decode(
            @NonNull InputStream source, int width, int height,
            @NonNull Options options)
            throws IOException {
        // ByteBufferUtil.fromStream reads the whole stream into a buffer before decoding starts.
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
        return bitmapDecoder.decode(imageSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        // Accepts every stream, so this decoder is tried for any InputStream it is registered for.
        return true;
    }
}
