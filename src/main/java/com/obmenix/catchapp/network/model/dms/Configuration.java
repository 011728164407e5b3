/*
 * Wraps the text_areas list of a configuration and looks up text settings in it by key, searching
 * only the first text area.
 */
package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Configuration {
    @SerializedName("text_areas") List<TextArea> textAreas;

    /**
     * Returns null for a null or empty list.
     */
    public TextArea getFirstTextArea() {
        if (textAreas != null && !textAreas.isEmpty()) {
            return textAreas.get(0);
        }
        return null;
    }

    public List<TextArea> getTextAreas() {
        return textAreas;
    }

    /**
     * Delegates to TextArea.getWithKey; null when there is no first area or no entry matches.
     */
    public TextConfig getTextConfig(String key) {
        TextArea textArea = getFirstTextArea();

        if (textArea != null) return textArea.getWithKey(key);

        return null;
    }

    public void setTextAreas(List<TextArea> textAreas) {
        this.textAreas = textAreas;
    }
}
