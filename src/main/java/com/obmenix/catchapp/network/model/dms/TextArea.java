/*
 * Holds a list of text settings and finds one by key.
 */
package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextArea {
    @SerializedName("texts") List<TextConfig> texts;

    public List<TextConfig> getTexts() {
        return texts;
    }

    public TextConfig getWithKey(String key) {
        // A null or empty key or list returns null at once; otherwise the first entry whose key
        // equals the argument wins, so a duplicate key later in the list is never returned.
        if (texts != null && !texts.isEmpty() && key != null && !key.isEmpty()) {
            for (TextConfig t : texts) {
                if (key.equals(t.getKey())) return t;
            }
        }

        return null;
    }

    public void setTexts(List<TextConfig> texts) {
        this.texts = texts;
    }
}
