package com.obmenix.catchapp.network.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The user's role (e.g. "user") and account type (e.g. "premium" or "basic").
 */
public class Role {
    /**
     * Kept as plain strings; no fixed set of values is enforced here.
     */
    @SerializedName("name") private String name;
    @SerializedName("type") private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Role{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
