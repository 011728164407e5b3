package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A field a user fills in to connect a DMS or an importer; label maps a language to its text.
 */
public class Field {
    @SerializedName("name") private String name;
    @SerializedName("type") private String type;
    /**
     * Keyed by language, for example {"en": "User name"}. Null when the server sends no label.
     */
    @SerializedName("label") private Map<String, String> label;

    public Map<String, String> getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
