/*
 * Pairs a preset with a frame for one user, holding the ids and names of both, a preview path, a
 * URL and the target positions. targetPositions is kept as a single string, and nothing here
 * splits or checks it.
 */
package com.obmenix.catchapp.db.relation;

public class PresetAndFrame {

    private String presetId;

    private String userId;

    private String presetName;

    private String frameId;

    private String frameName;

    private String previewPath;

    private String targetPositions;

    private String url;

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public PresetAndFrame() {

    }

    public String getFrameId() {
        return frameId;
    }

    public String getFrameName() {
        return frameName;
    }

    public String getPresetId() {
        return presetId;
    }

    public String getPresetName() {
        return presetName;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getTargetPositions() {
        return targetPositions;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    /**
     * Stores the string as given, without parsing or validating the positions it lists.
     */
    public void setTargetPositions(String targetPositions) {
        this.targetPositions = targetPositions;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
