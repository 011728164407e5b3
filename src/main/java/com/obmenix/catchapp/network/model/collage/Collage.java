/*
 * Holds one collage as Gson reads it from JSON, with each field bound to the JSON key in its
 * SerializedName annotation. The collage files, the preset and the configuration are model types
 * of their own that Gson fills in the same pass, so one fromJson call builds the whole collage
 * tree. Object fields whose keys are absent from the JSON stay null.
 */
package com.obmenix.catchapp.network.model.collage;

import com.obmenix.catchapp.network.model.dms.Configuration;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Collage {
    @SerializedName("collageFiles") private List<CollageFile> collageFiles;
    /**
     * The JSON key is plural but maps to a single CollagePreset, so the payload must carry an
     * object here; an array would make Gson fail to parse.
     */
    @SerializedName("collagePresets") private CollagePreset collagePreset;
    @SerializedName("configuration") private Configuration configuration;
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    /**
     * Position key names, in the order of the JSON array.
     */
    @SerializedName("positionKeys") private List<String> positionKeys;
    /**
     * Keyed by text key name, with the Boolean for each key taken as sent.
     */
    @SerializedName("textKeys") private Map<String, Boolean> textKeys;
    @SerializedName("type") private String type;
    @SerializedName("userId") private String userId;

    public List<CollageFile> getCollageFiles() {
        return collageFiles;
    }

    public CollagePreset getCollagePreset() {
        return collagePreset;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPositionKeys() {
        return positionKeys;
    }

    public Map<String, Boolean> getTextKeys() {
        return textKeys;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCollageFiles(List<CollageFile> collageFiles) {
        this.collageFiles = collageFiles;
    }

    public void setCollagePreset(CollagePreset collagePreset) {
        this.collagePreset = collagePreset;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionKeys(List<String> positionKeys) {
        this.positionKeys = positionKeys;
    }

    public void setTextKeys(Map<String, Boolean> textKeys) {
        this.textKeys = textKeys;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
