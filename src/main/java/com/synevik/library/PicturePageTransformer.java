package com.synevik.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Fades a picture out as it is swiped away and the next one in.
 */
public class PicturePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Alpha is 1 at the centre, 0.5 half a page away, and 0 from a full page on.
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
