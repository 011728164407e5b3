/*
 * Limits for one text key: at most max_lines lines of at most max_line_characters characters each,
 * read from JSON keys that differ from the field names.
 */
package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

public class TextConfig {
    @SerializedName("key") private String key;
    /**
     * Both limits read as 0 when their keys are missing.
     */
    @SerializedName("max_line_characters") private int maxCharacters;
    @SerializedName("max_lines") private int maxLines;

    public String getKey() {
        return key;
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }
}
