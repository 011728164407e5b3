package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ImageDecoder exists only from API 28, so this class needs API 28 or higher.
 */
@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder implements ImageResourceDecoder<ByteBuffer, Bitmap> {
    private final BitmapImageDecoder decoder = new BitmapImageDecoder();

    @Override
    public DecodedResource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                          @NonNull DecodeOptions options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return decoder.decode(imageSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull DecodeOptions options) throws IOException {
        return true;
    }
}
