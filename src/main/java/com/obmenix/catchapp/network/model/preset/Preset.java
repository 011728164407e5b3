/*
 * Models a preset as JSON: id, name, two timestamps, the allowed vehicle body types, a collage and
 * a frame, the user's link to the preset, and its list of Target entries. Gson fills each field
 * from the key in its annotation, and a missing key leaves that field null. The class stores these
 * values without validating or copying them. As a result, the lists and nested objects returned by
 * the getters are the same instances that Gson or a setter put there.
 */
package com.obmenix.catchapp.network.model.preset;

import com.obmenix.catchapp.network.model.collage.Collage;
import com.obmenix.catchapp.network.model.frame.Frame;
import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Preset {


    /**
     * createdAt and updatedAt are java.util.Date, so the JSON date format must be one the
     * serializer behind SerializedName can parse.
     */
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("updatedAt")
    private Date updatedAt;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * An absent key gives null rather than an empty list, so callers must check for null before
     * iterating.
     */
    @SerializedName("allowedVehicleBodyTypes")
    private List<BodyType> allowedVehicleBodyTypes;
    @SerializedName("collage")
    private Collage collage;
    @SerializedName("frame")
    private Frame frame;
    @SerializedName("userPreset")
    private UserPreset userPreset;
    /**
     * Follows the same null-versus-empty rule. The list keeps the order of the JSON array, and
     * each Target also carries its own position value.
     */
    @SerializedName("targets")
    private List<Target> targets;


    /**
     * Gson can build the object through this no-argument constructor and then set the fields by
     * reflection.
     */
    public Preset() {
    }

    public List<BodyType> getAllowedVehicleBodyTypes() {
        return allowedVehicleBodyTypes;
    }

    public Collage getCollage() {
        return collage;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Frame getFrame() {
        return frame;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Target> getTargets() {
        return targets;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public UserPreset getUserPreset() {
        return userPreset;
    }

    public void setAllowedVehicleBodyTypes(List<BodyType> allowedVehicleBodyTypes) {
        this.allowedVehicleBodyTypes = allowedVehicleBodyTypes;
    }

    public void setCollage(Collage collage) {
        this.collage = collage;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargets(List<Target> targets) {
        this.targets = targets;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserPreset(UserPreset userPreset) {
        this.userPreset = userPreset;
    }
}
