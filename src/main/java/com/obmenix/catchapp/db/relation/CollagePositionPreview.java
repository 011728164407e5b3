/*
 * Holds one collage position record: a position number together with the profile, collage and key
 * name it belongs to, plus a local tutorial path. Values only move through plain getters and
 * setters, with no checks or conversions.
 */
package com.obmenix.catchapp.db.relation;

public class CollagePositionPreview {

    /**
     * An int, so a record that never sets it reads as 0.
     */
    private int position;

    private String profileId;

    private String collageId;

    private String keyName;

    private String localTutorialPath;

    public String getCollageId() {
        return collageId;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getLocalTutorialPath() {
        return localTutorialPath;
    }

    public int getPosition() {
        return position;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setCollageId(String collageId) {
        this.collageId = collageId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLocalTutorialPath(String localTutorialPath) {
        this.localTutorialPath = localTutorialPath;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
