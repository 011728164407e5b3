package com.synevik.library;

import android.graphics.Bitmap;

/**
 * Bitmap scaling for saved captures.
 */
public class og {

    /**
     * Scales the bitmap to fit within maxWidth x maxHeight, keeping its aspect ratio: the side that
     * overshoots more meets its limit and the other follows. A bitmap already inside the limits is
     * returned as it is.
     */
    public static Bitmap a(Bitmap bitmap, int maxWidth, int maxHeight) {
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (ratio >= 1f) {
            return bitmap;
        }
        // 4000x3000 into 1000x1000: ratio is min(0.25, 0.333) = 0.25, giving 1000x750. The max(1,
        // …) stops a very thin bitmap from rounding a side to 0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
