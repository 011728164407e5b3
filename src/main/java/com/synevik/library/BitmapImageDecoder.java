package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

@RequiresApi(api = 28)
public final class BitmapImageDecoder implements ImageResourceDecoder<ImageDecoder.Source, Bitmap> {
    private final BitmapPool bitmapPool = new LruBitmapPool();

    @Override
    public boolean handles(@NonNull ImageDecoder.Source source, @NonNull DecodeOptions options) throws IOException {
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(@NonNull ImageDecoder.Source source, int outWidth, int outHeight, @NonNull DecodeOptions options) throws IOException {
        Bitmap result = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(outWidth, outHeight, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + result.getWidth() + "" + result.getHeight() + "] for [" + outWidth + "" + outHeight + "]");
        }
        return new BitmapResource(result, this.bitmapPool);
    }
}
