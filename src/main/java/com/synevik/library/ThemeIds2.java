package com.synevik.library;

public final class ThemeIds2 {
    /**
     * Hard-coded resource id. It only stays valid while the generated ids stay the same.
     */
    public static final int themeResId = 2132082817;
}
