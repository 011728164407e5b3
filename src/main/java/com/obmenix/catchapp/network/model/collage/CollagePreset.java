package com.obmenix.catchapp.network.model.collage;

import com.synevik.library.nx2;

import java.util.Date;
import java.util.Map;

/**
 * Saved preset values: positions maps slot keys to integers and texts maps text keys to strings.
 */
public class CollagePreset {
    @nx2("collageId") private String collageId;
    @nx2("createdAt") private Date createdAt;
    /**
     * Null unless the preset was deleted.
     */
    @nx2("deletedAt") private Date deletedAt;
    @nx2("id") private String id;
    @nx2("positions") private Map<String, Integer> positions;
    @nx2("presetId") private String presetId;
    /**
     * Holds only non-empty texts when built from CollageRequestParams.
     */
    @nx2("texts") private Map<String, String> texts;
    @nx2("updatedAt") private Date updatedAt;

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
