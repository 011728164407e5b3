/*
 * Holds a collage's chosen preset as Gson reads it: the preset id, per-key positions and texts,
 * and timestamps. Its positions and texts maps have the same key and value types as the maps
 * CollageRequestParams sends.
 */
package com.obmenix.catchapp.network.model.collage;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Map;

public class CollagePreset {
    @SerializedName("collageId") private String collageId;
    /**
     * Gson parses the Date fields with its default date handling unless the Gson instance that
     * reads this class is configured otherwise.
     */
    @SerializedName("createdAt") private Date createdAt;
    /**
     * Null when the JSON carries no deletedAt value.
     */
    @SerializedName("deletedAt") private Date deletedAt;
    @SerializedName("id") private String id;
    /**
     * Maps each position key name to an integer position.
     */
    @SerializedName("positions") private Map<String, Integer> positions;
    @SerializedName("presetId") private String presetId;
    /**
     * Maps each text key name to its text.
     */
    @SerializedName("texts") private Map<String, String> texts;
    @SerializedName("updatedAt") private Date updatedAt;

    public String getCollageId() {
        return collageId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public String getId() {
        return id;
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

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setCollageId(String collageId) {
        this.collageId = collageId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
