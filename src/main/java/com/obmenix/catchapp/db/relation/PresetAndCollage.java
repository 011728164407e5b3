/*
 * Pairs a preset with a collage for one user, carrying both ids, both names and a preview URL. It
 * is a plain value holder: the no-argument constructor leaves every field null, and each setter
 * stores its argument as given.
 */
package com.obmenix.catchapp.db.relation;

public class PresetAndCollage {

    private String presetId;

    private String userId;

    private String collageId;

    private String presetName;

    private String collageName;

    private String previewUrl;

    /**
     * Lets the holder be created empty and then filled field by field through the setters.
     */
    public PresetAndCollage() {
    }

    public String getCollageId() {
        return collageId;
    }

    public String getCollageName() {
        return collageName;
    }

    public String getPresetId() {
        return presetId;
    }

    public String getPresetName() {
        return presetName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setCollageId(String collageId) {
        this.collageId = collageId;
    }

    public void setCollageName(String collageName) {
        this.collageName = collageName;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
