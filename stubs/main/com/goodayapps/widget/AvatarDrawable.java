package com.goodayapps.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the avatar library's drawable (part of com.goodayapps.widget, served by no registry
 * here): a disc of the background colour, or the background drawable, with centred text.
 */
public class AvatarDrawable extends Drawable {

    /** PLACEHOLDER fills the disc with the background colour; NONE leaves it transparent. */
    public enum VolumetricType { NONE, PLACEHOLDER }

    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AvatarDrawable(Builder builder) {
        this.builder = builder;
        setBounds(0, 0, builder.size, builder.size);
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = builder.size / 2f;
        if (builder.background != null) {
            builder.background.setBounds(getBounds());
            builder.background.draw(canvas);
        } else if (builder.volumetricType == VolumetricType.PLACEHOLDER) {
            paint.setColor(builder.backgroundColor);
            canvas.drawCircle(radius, radius, radius, paint);
        }
        Text text = builder.text;
        if (text != null && text.value != null) {
            paint.setColor(text.color);
            paint.setTextSize(text.size);
            paint.setTypeface(text.typeface);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = radius - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text.value, radius, baseline, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return builder.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return builder.size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int size;
        private int backgroundColor;
        private Drawable background;
        private VolumetricType volumetricType = VolumetricType.NONE;
        private Text text;

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder backgroundDrawable(Drawable drawable) {
            background = drawable;
            return this;
        }

        public Builder volumetricType(VolumetricType type) {
            volumetricType = type;
            return this;
        }

        public Builder text(Text text) {
            this.text = text;
            return this;
        }

        public AvatarDrawable build() {
            return new AvatarDrawable(this);
        }
    }

    public static class Text {
        final String value;
        final int color;
        final float size;
        final Typeface typeface;

        Text(String value, int color, float size, Typeface typeface) {
            this.value = value;
            this.color = color;
            this.size = size;
            this.typeface = typeface;
        }
    }

    public static class TextBuilder {
        private String value;
        private int color;
        private float size;
        private Typeface typeface;

        public TextBuilder text(String value) {
            this.value = value;
            return this;
        }

        public TextBuilder textColor(int color) {
            this.color = color;
            return this;
        }

        public TextBuilder textSize(float size) {
            this.size = size;
            return this;
        }

        public TextBuilder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Text build() {
            return new Text(value, color, size, typeface);
        }
    }
}
