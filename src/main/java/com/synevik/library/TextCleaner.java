package com.synevik.library;

import androidx.annotation.Nullable;

/**
 * Tidies recognised text before VINs are looked for in it: every character that can't be part of
 * a VIN (punctuation, line breaks, tabs) becomes a space, and runs of spaces become one.
 */
public final class TextCleaner {

    private TextCleaner() {
    }

    /** "VIN: WDB 123\n4567" gives "VIN WDB 123 4567"; null stays null. */
    @Nullable
    public static String clean(@Nullable String text) {
        if (text == null) {
            return null;
        }
        // A run of other characters becomes a single space in one step; trim drops any at either
        // end.
        return text.replaceAll("[^A-Za-z0-9]+", " ").trim();
    }
}
