/*
 * Reads colors from theme attributes and mixes them. An attribute resolved to a TypedValue becomes
 * a color either by loading its resource id or by using its raw data. Blending fades the target
 * color's alpha by a ratio and composites the result over the base color. View-based variants
 * resolve attributes through the view's context. Missing attributes return a fallback or null in
 * some methods and go through ThemeAttributes' OrThrow helpers in others.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public class ThemeColorUtils {
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Scales the color's existing alpha, with integer division truncating the result. Alpha
        // 255 with factor 128 gives 128, and alpha 128 with factor 128 gives 16384 / 255 = 64.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    @ColorInt
    public static int resolveAttrColor(@NonNull Context context, @AttrRes int attr, @ColorInt int
            fallbackColor) {
        TypedValue value = ThemeAttributes.resolveAttribute2(context, attr);
        // fallbackColor is used only when resolveAttribute2 returns null.
        return (value != null) ? resolveTypedColor(context, value) : fallbackColor;
    }

    @ColorInt
    public static int resolveAttrColorByName(Context context, @AttrRes int attr, String fallback) {
        TypedValue value = ThemeAttributes.resolveAttributeOrThrow(context, attr, fallback);
        return resolveTypedColor(context, value);
    }

    @ColorInt
    public static int resolveViewAttrColor(@NonNull View view, @AttrRes int attr) {
        TypedValue value = ThemeAttributes.resolveViewAttributeOrThrow(view, attr);
        return resolveTypedColor(view.getContext(), value);
    }

    @ColorInt
    public static int resolveViewAttrColorOrDefault(@NonNull View view, @AttrRes int attr, @ColorInt int defaultColor) {
        // Only the view's context is used here, with the fallback-returning lookup.
        return resolveAttrColor(view.getContext(), attr, defaultColor);
    }

    @Nullable
    public static ColorStateList resolveAttrColorStateList(@NonNull Context context, @AttrRes int attr) {
        TypedValue value = ThemeAttributes.resolveAttribute2(context, attr);
        if (value == null) return null;

        // A resource id wins over raw data. Raw data of 0, such as a literal transparent color,
        // yields null rather than a list.
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        } else if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        } else {
            return null;
        }
    }

    public static boolean isDarkColor(@ColorInt int color) {
        // Color.TRANSPARENT always returns false. Any other color returns true only when its
        // relative luminance is below 0.5.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) < 0.5;
    }


    @ColorInt
    public static int compositeColor(@ColorInt int destinationColor, @ColorInt int sourceColor) {
        // The arguments are swapped so the source is drawn over the destination, matching
        // compositeColors(foreground, background).
        return ColorUtils.compositeColors(sourceColor, destinationColor);
    }

    @ColorInt
    public static int blendColors(@ColorInt int baseColor, @ColorInt int targetColor, @FloatRange(from = 0.0f, to = 1.0f) float blendRatio) {
        // The target's alpha is scaled by blendRatio and rounded before compositing over the base.
        // An opaque target at ratio 0.5 gets alpha round(127.5) = 128, and ratio 0 leaves the base
        // unchanged.
        return ThemeColorUtils.compositeColor(baseColor, ColorUtils.setAlphaComponent(targetColor, Math.round((Color.alpha(targetColor) * blendRatio))));
    }

    @ColorInt
    public static int blendViewColors(@NonNull View view, @AttrRes int baseColorAttIndex, @AttrRes int targerColorAttrIndex, @FloatRange(from = 0.0f, to = 1.0f) float blendRatio) {
        // Both attributes are resolved from the same view before blending.
        return ThemeColorUtils.blendColors(
                ThemeColorUtils.resolveViewAttrColor(view, baseColorAttIndex),
                ThemeColorUtils.resolveViewAttrColor(view, targerColorAttrIndex),
                blendRatio
        );
    }

    private static int resolveTypedColor(@NonNull Context context, @NonNull TypedValue value) {
        // A non-zero resourceId means the attribute points at a color resource. Otherwise data
        // holds the color value itself.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
