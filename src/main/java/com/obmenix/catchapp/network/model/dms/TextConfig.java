package com.obmenix.catchapp.network.model.dms;

import com.synevik.library.nx2;

/**
 * Per-key text limits; ints default to 0 when the server omits a field.
 */
public class TextConfig {
    @nx2("key") private String key;
    /**
     * Maps the JSON name "max_line_characters", which differs from the field name.
     */
    @nx2("max_line_characters") private int maxCharacters;
    @nx2("max_lines") private int maxLines;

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
