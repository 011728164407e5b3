/*
 * Gson model of an importer from the server, read only; requiredFields gives the Field entries a
 * user fills in to connect it, each with its own name, type and labels per language.
 */
package com.obmenix.catchapp.network.model.importer;

import com.obmenix.catchapp.network.model.dms.Field;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An importer the server offers, with the fields a user fills in to connect it.
 */
public class Importer {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("module") private String module;
    /**
     * Null rather than empty when the key is missing, as is requiredFields, so check both before
     * iterating.
     */
    @SerializedName("supports") private List<String> supports;
    /**
     * A missing key reads false, so such an importer counts as unavailable.
     */
    @SerializedName("available") private boolean available;
    @SerializedName("requiredFields") private List<Field> requiredFields;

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

    public boolean isAvailable() {
        return available;
    }
}
