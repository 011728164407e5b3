package com.synevik.library;

import android.view.View;
import android.view.ViewGroup;

/**
 * View state helper.
 */
public class ViewEnabler {

    /**
     * Enables or disables the view and, for a group, every view inside it.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses into every child, so groups nested at any depth are set too.
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }
}
