package com.synevik.library;

import android.view.View;

public final class ViewUtils {

    /** Enables or disables the view and everything inside it (ViewEnabler does the work). */
    public static void setEnabled(View view, boolean enabled) {
        ViewEnabler.setEnabledRecursive(view, enabled);
    }
}
