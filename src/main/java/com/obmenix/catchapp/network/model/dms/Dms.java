/*
 * Describes one DMS entry as Gson reads it: identity, name and description, availability flags,
 * the fields it requires, the features it supports, and timestamps. UserDms nests it under its dms
 * key.
 */
package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Dms {
    /**
     * Primitive booleans read as false when their key is missing from the JSON, since they cannot
     * be null.
     */
    @SerializedName("available") private boolean available;
    @SerializedName("createdAt") private Date createdAt;
    @SerializedName("deletedAt") private Date deletedAt;
    @SerializedName("description") private String description;
    @SerializedName("id") private String id;
    /**
     * The field itself is named isClientDms, so its accessors are isClientDms and setClientDms.
     */
    @SerializedName("isClientDms") private boolean isClientDms;
    @SerializedName("module") private String module;
    @SerializedName("name") private String name;
    /**
     * Field entries parsed from the requiredFields array; null when the key is absent.
     */
    @SerializedName("requiredFields") private List<Field> requiredFields;
    /**
     * Plain strings taken as sent; this class does not interpret them.
     */
    @SerializedName("supports") private List<String> supports;
    @SerializedName("updatedAt") private Date updatedAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public List<Field> getRequiredFields() {
        return requiredFields;
    }

    public List<String> getSupports() {
        return supports;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Reads the isClientDms field; the matching setter is setClientDms.
     */
    public boolean isClientDms() {
        return isClientDms;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * No this prefix is needed because the parameter name differs from the field name.
     */
    public void setClientDms(boolean clientDms) {
        isClientDms = clientDms;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequiredFields(List<Field> requiredFields) {
        this.requiredFields = requiredFields;
    }

    public void setSupports(List<String> supports) {
        this.supports = supports;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
