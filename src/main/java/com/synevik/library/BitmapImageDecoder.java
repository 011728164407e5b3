/*
 * Glide ResourceDecoder that turns an ImageDecoder.Source into a Bitmap on API 28 and later, where
 * the platform ImageDecoder exists. decode passes the target size and Glide options to
 * DefaultOnHeaderDecodedListener, which sets up the decode once the image header is read. It then
 * wraps the finished bitmap in a BitmapResource.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

@RequiresApi(api = 28)
public final class BitmapImageDecoder implements ResourceDecoder<ImageDecoder.Source, Bitmap> {
    /**
     * BitmapPoolAdapter keeps no bitmaps, so results released by Glide are not reused by later
     * decodes.
     */
    private final BitmapPool bitmapPool = new BitmapPoolAdapter();

    @Override
    public boolean handles(@NonNull ImageDecoder.Source source, @NonNull Options options) throws IOException {
        // Accepts every source; a source that cannot be decoded fails later, as an IOException
        // from decodeBitmap.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ImageDecoder.Source source, int outWidth, int outHeight, @NonNull Options options) throws IOException {
        Bitmap result = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(outWidth, outHeight, options));
        // Level 2 is Log.VERBOSE, so the size line is built and logged only when verbose logging
        // is on for this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + result.getWidth() + "" + result.getHeight() + "] for [" + outWidth + "" + outHeight + "]");
        }
        return new BitmapResource(result, this.bitmapPool);
    }
}
