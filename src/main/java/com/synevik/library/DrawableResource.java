/*
 * Wraps a non-null drawable as a Glide Resource. initialize warms up a bitmap with prepareToDraw,
 * taking the bitmap of a BitmapDrawable or the first frame of a GifDrawable, and does nothing for
 * other types. get hands out a fresh drawable built from the wrapped one's constant state, or the
 * wrapped instance itself when there is none.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T t) {
        this.drawable = (T) Preconditions.checkNotNull(t);
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) t).getBitmap();
        } else if (t instanceof GifDrawable) {
            bitmap = ((GifDrawable) t).getFirstFrame();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }

    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        // Each call builds a new drawable, so callers do not share one instance's mutable state
        // such as bounds or alpha.
        return (T) constantState.newDrawable();
    }
}
