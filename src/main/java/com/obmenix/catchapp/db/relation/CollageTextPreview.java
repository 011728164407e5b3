/*
 * Carries one text entry of a collage for a profile: its key name, current value, a character
 * limit and whether it is required. Getters and setters pass values straight through, and nothing
 * here checks value against maxCharacters or required.
 */
package com.obmenix.catchapp.db.relation;

public class CollageTextPreview {

    private String profileId;

    private String collageId;

    private String keyName;

    private String value;

    /**
     * Stays 0 until set; this class never compares it with the length of value.
     */
    private int maxCharacters;

    /**
     * Defaults to false when never set.
     */
    private boolean required;

    public String getCollageId() {
        return collageId;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getValue() {
        return value;
    }

    public boolean isRequired() {
        return required;
    }

    public void setCollageId(String collageId) {
        this.collageId = collageId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
