package com.synevik.library;

public final class DurationUtils {
    // -1 marks an unset duration and is passed through unchanged.
    public static int toSeconds(int i) {
        if (i == -1) {
            return -1;
        }
        // Integer division truncates toward zero: 1999 becomes 1 and -500 becomes 0.
        return i / 1000;
    }
}
