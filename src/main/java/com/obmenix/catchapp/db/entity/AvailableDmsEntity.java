/*
 * Room row for the available_dms table, keyed by dmsId and built from a network Dms. Room uses the
 * no-arg constructor and the setters. The Dms constructor copies scalar fields, packs the supports
 * list into one string with AppHelpers.packList, and flattens the required fields into
 * DmsFieldLabel objects, one per field per label language. The labels are neither a column nor
 * serialized, so they exist only on an instance built from a Dms or filled through setDmsLabels.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.dms.Dms;
import com.obmenix.catchapp.network.model.dms.Field;
import com.synevik.library.AppHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Entity(tableName = "available_dms", primaryKeys = "dmsId")
public class AvailableDmsEntity implements Serializable {
    @NonNull
    private String dmsId;
    @NonNull
    private String name;
    private String description;
    private String module;
    private boolean available;
    private String supports;
    private Date createdAt;
    private Date updatedAt;
    private Date deletedAt;
    @Ignore
    private transient List<DmsFieldLabel> dmsLabels;

    public AvailableDmsEntity() {

    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDmsId() {
        return dmsId;
    }

    public List<DmsFieldLabel> getDmsLabels() {
        // When unset, returns a new empty list each call, so items added to that result are not
        // kept on the entity.
        return dmsLabels == null ? new ArrayList<>() : dmsLabels;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getSupports() {
        return supports;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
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

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setDmsLabels(List<DmsFieldLabel> dmsLabels) {
        this.dmsLabels = dmsLabels;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Ignore
    public AvailableDmsEntity(Dms dms) {
        setDmsId(dms.getId());
        setName(dms.getName());
        setDescription(dms.getDescription());
        setModule(dms.getModule());
        setAvailable(dms.isAvailable());
        setSupports(AppHelpers.packList(dms.getSupports()));
        setCreatedAt(dms.getCreatedAt());
        setUpdatedAt(dms.getUpdatedAt());
        setDeletedAt(dms.getDeletedAt());

        // With no required fields, dmsLabels stays unset and getDmsLabels returns an empty list.
        if (dms.getRequiredFields() != null && dms.getRequiredFields() != null) {
            dmsLabels = new ArrayList<>();
            // The index counts across all fields and languages together: two fields labelled in
            // two languages each give indices 0 to 3. Within one field, the order follows the
            // label map's iteration order.
            int index = 0;
            for (Field field : dms.getRequiredFields()) {
                // A field whose getLabel returns null throws NullPointerException here.
                for (Map.Entry<String, String> localizedLabels : field.getLabel().entrySet()) {
                    DmsFieldLabel fieldsEntity = new DmsFieldLabel(dms.getId(), field.getName(), field.getType(),
                            localizedLabels.getKey(), localizedLabels.getValue(), index++);
                    dmsLabels.add(fieldsEntity);
                }
            }
        }
    }
}
