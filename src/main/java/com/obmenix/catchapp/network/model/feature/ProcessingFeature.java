/*
 * Gson model of one processing feature the server offers, read only: every field is filled from
 * its JSON key and has a getter but no setter.
 */
package com.obmenix.catchapp.network.model.feature;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A processing feature offered by the server, with its price in credits and the features it
 * needs or excludes.
 */
public class ProcessingFeature {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("displayName") private String displayName;
    @SerializedName("description") private String description;
    /**
     * Kept as a float, so a price such as 1.5 credits survives; a missing price reads 0.
     */
    @SerializedName("price") private float price;
    @SerializedName("previewImageId") private String previewImageId;
    @SerializedName("previewImage") private FileInfo previewImage;
    /**
     * A missing key reads false, the same as an inactive feature.
     */
    @SerializedName("active") private boolean active;
    /**
     * Both lists stay null, not empty, when the JSON leaves them out, so check for null before
     * iterating.
     */
    @SerializedName("conflicts") private List<String> conflicts;
    @SerializedName("dependencies") private List<String> dependencies;

    public List<String> getConflicts() {
        return conflicts;
    }

    public List<String> getDependencies() {
        return dependencies;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FileInfo getPreviewImage() {
        return previewImage;
    }

    public String getPreviewImageId() {
        return previewImageId;
    }

    public float getPrice() {
        return price;
    }

    public boolean isActive() {
        return active;
    }
}
