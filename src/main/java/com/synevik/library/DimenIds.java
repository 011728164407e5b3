package com.synevik.library;

public final class DimenIds {
    /**
     * A static final int constant is inlined into callers, so changing it needs their
     * recompilation.
     */
    public static final int resourceId = 2131166104;
}
