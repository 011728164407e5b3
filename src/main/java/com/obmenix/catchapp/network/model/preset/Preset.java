package com.obmenix.catchapp.network.model.preset;

import com.obmenix.catchapp.network.model.collage.Collage;
import com.obmenix.catchapp.network.model.frame.Frame;
import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.synevik.library.nx2;

import java.util.Date;
import java.util.List;

/**
 * Preset model; each field is bound to the JSON key in its annotation, and lists and nested
 * objects stay null when the payload omits them.
 */
public class Preset {


    /**
     * createdAt and updatedAt are java.util.Date, so the JSON date format must be one the
     * serializer behind nx2 can parse.
     */
    @nx2("createdAt")
    private Date createdAt;
    @nx2("updatedAt")
    private Date updatedAt;
    @nx2("id")
    private String id;
    @nx2("name")
    private String name;
    /**
     * May be null rather than empty when the key is missing, so callers should check for null
     * before iterating.
     */
    @nx2("allowedVehicleBodyTypes")
    private List<BodyType> allowedVehicleBodyTypes;
    @nx2("collage")
    private Collage collage;
    @nx2("frame")
    private Frame frame;
    @nx2("userPreset")
    private UserPreset userPreset;
    @nx2("targets")
    private List<Target> targets;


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
