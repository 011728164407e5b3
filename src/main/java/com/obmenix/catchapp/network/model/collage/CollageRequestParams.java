/*
 * Builds the JSON body for a collage request from a preset id and lists of position and text
 * previews, flattening each list into a map keyed by key name. Only the constructor does this
 * conversion; the setters replace the maps wholesale.
 */
package com.obmenix.catchapp.network.model.collage;

import com.obmenix.catchapp.db.relation.CollagePositionPreview;
import com.obmenix.catchapp.db.relation.CollageTextPreview;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollageRequestParams {
    @SerializedName("presetId") private String presetId;
    @SerializedName("positions") private Map<String, Integer> positions;
    @SerializedName("texts") private Map<String, String> texts;

    public CollageRequestParams(String presetId, List<CollagePositionPreview> positions, List<CollageTextPreview> texts) {
        setPresetId(presetId);

        // Both maps start empty, so a null list still yields an empty JSON object rather than a
        // missing field.
        this.positions = new HashMap<>();
        this.texts = new HashMap<>();

        if (positions != null) {
            for (CollagePositionPreview position : positions) {
                // A later preview with the same key name overwrites an earlier one: two entries
                // for key A with positions 1 then 3 leave A mapped to 3.
                this.positions.put(position.getKeyName(), position.getPosition());
            }
        }

        if (texts != null) {
            for (CollageTextPreview text : texts) {
                // Null or empty values are dropped, so a blank text key is left out of the map
                // instead of being sent as an empty string.
                if (text.getValue() != null && !text.getValue().isEmpty()) {
                    this.texts.put(text.getKeyName(), text.getValue());
                }
            }
        }
    }

    public Map<String, Integer> getPositions() {
        return positions;
    }

    public String getPresetId() {
        return presetId;
    }

    public Map<String, String> getTexts() {
        return texts;
    }

    public void setPositions(Map<String, Integer> positions) {
        this.positions = positions;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    public void setTexts(Map<String, String> texts) {
        this.texts = texts;
    }
}
