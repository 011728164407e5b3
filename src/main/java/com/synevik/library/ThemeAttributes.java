/*
 * Helpers that look up an attribute in a Context's theme and return it either typed with a
 * fallback or as a TypedValue that must exist. Every lookup goes through resolveAttribute2, which
 * returns null when the theme has no value. getBooleanAttr and getIntAttr also return the fallback
 * when the value's type does not match. The OrThrow variants raise IllegalArgumentException naming
 * the component and the attribute's resource name.
 */
package com.synevik.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttributes {
    @Nullable
    public static TypedValue resolveAttribute2(@NonNull Context context, @AttrRes int attributeResId) {
        TypedValue value = new TypedValue();

        // Passing true resolves references, so an attribute that points at another resource yields
        // the final value rather than the reference itself.
        if (context.getTheme().resolveAttribute(attributeResId, value, true)) {
            return value;
        }

        return null;
    }

    public static boolean getBooleanAttr(@NonNull Context context, @AttrRes int attributeResId, boolean fallbackValue) {
        TypedValue value = resolveAttribute2(context, attributeResId);

        // A boolean true gives nonzero data and returns true; an integer or a missing attribute
        // returns fallbackValue instead.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }

        return fallbackValue;
    }

    public static int getIntAttr(@NonNull Context context, @AttrRes int attributeResId, int fallbackValue) {
        TypedValue value = resolveAttribute2(context, attributeResId);

        // Only a decimal integer is accepted; a hex integer, a color or a dimension returns
        // fallbackValue.
        if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }

        return fallbackValue;
    }

    /**
     * Returns the raw data with no type check, so any resolved type yields its data field.
     */
    public static int getIntAttrOrThrow(@NonNull Context context, @AttrRes int attrId, @NonNull String clazz) {
        return resolveAttributeOrThrow(context, attrId, clazz).data;
    }

    @NonNull
    public static TypedValue resolveAttributeOrThrow(@NonNull Context context, @AttrRes int attributeResId, @NonNull String componentName) {
        TypedValue value = resolveAttribute2(context, attributeResId);

        if (value == null) {
            throw new IllegalArgumentException(
                    String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            componentName, context.getResources().getResourceName(attributeResId)));
        }

        return value;
    }

    @NonNull
    public static TypedValue resolveViewAttributeOrThrow(@NonNull View view, @AttrRes int attributeResId) {
        // The view's canonical class name becomes the component named in the error message.
        return resolveAttributeOrThrow(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }
}
