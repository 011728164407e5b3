package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable2 {
    protected final T drawable;

    public DrawableResource(T t) {
        // A null drawable fails here at construction instead of later at draw time.
        this.drawable = (T) Preconditions.checkNotNull(t);
    }

    @Override
    public void prepareToDraw2() {
        Bitmap bitmap;
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) t).getBitmap();
        } else if (t instanceof AnimatedDrawable) {
            bitmap = ((AnimatedDrawable) t).getFirstFrame();
        } else {
            return;
        }
        // Warms the bitmap for drawing; other drawable kinds are skipped.
        bitmap.prepareToDraw();
    }

    @Override
    @NonNull
    public final T get() {
        // A new drawable from the constant state lets each caller change bounds or alpha without
        // affecting other users. Without a constant state, the shared instance is returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return (T) constantState.newDrawable();
    }
}
