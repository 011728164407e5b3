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
    public static void a(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                a(group.getChildAt(i), enabled);
            }
        }
    }
}
