package com.goodayapps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for com.goodayapps.widget.AvatarView (served by no registry here): a round image that
 * shows the placeholder text on a coloured disc while it has no image.
 */
public class AvatarView extends AppCompatImageView {

    private final AvatarDrawable.Builder placeholder = new AvatarDrawable.Builder();
    private final AvatarDrawable.TextBuilder text = new AvatarDrawable.TextBuilder();

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int color) {
        text.textColor(color);
        invalidate();
    }

    public void setBackgroundPlaceholderColor(int color) {
        placeholder.backgroundColor(color);
        invalidate();
    }

    public void setPlaceholderText(String value) {
        text.text(value);
        invalidate();
    }

    public void setVolumetricType(AvatarDrawable.VolumetricType type) {
        placeholder.volumetricType(type);
        invalidate();
    }

    public void setTextTypeface(Typeface typeface) {
        text.typeface(typeface);
        invalidate();
    }

    /** Clears the placeholder's text, so a recycled view starts blank. */
    public void resetPlaceholder() {
        text.text("");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            int size = Math.min(getWidth(), getHeight());
            text.textSize(size / 3f);
            AvatarDrawable drawable = placeholder.size(size).text(text.build()).build();
            drawable.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
