/*
 * Gson base for server models: each field is read from its @SerializedName key, and the three
 * dates stay null when the server leaves them out.
 */
package com.obmenix.catchapp.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The id and the server timestamps that every stored server object carries.
 */
public class BaseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("updatedAt")
    private Date updatedAt;
    @SerializedName("deletedAt")
    private Date deletedAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public String getId() {
        return id;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Only the id has a setter; the dates are set only by deserialization.
     */
    public void setId(String id) {
        this.id = id;
    }
}
