/*
 * Room row holding the display label of one DMS field for one lan value, along with the field's
 * type and its sort order. The primary key of dmsId, name and lan allows one label per field per
 * lan. The value field is marked @Ignore, so it lives only on the in-memory object and Room never
 * writes or reads it.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "dms_field_labels", primaryKeys = {"dmsId", "name", "lan"})
public class DmsFieldLabel {

    @NonNull
    private String dmsId;
    @NonNull
    private String name;
    @NonNull
    private String type;

    @NonNull
    private String lan;

    @NonNull
    private String label;

    // Rows inserted without an order value get 0.
    @NonNull
    @ColumnInfo(defaultValue = "0")
    private int order;

    // Runtime-only slot for the field's value; a row reloaded from the database has it null.
    @Ignore
    private String value;

    public DmsFieldLabel() {
    }

    // Assigns each column through its setter and leaves value null.
    @Ignore
    public DmsFieldLabel(String dmsId, String name, String type, String lan, String label, int order) {
        setDmsId(dmsId);
        setName(name);
        setType(type);
        setLan(lan);
        setLabel(label);
        setOrder(order);
    }

    @NonNull
    public String getDmsId() {
        return dmsId;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getLan() {
        return lan;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setDmsId(@NonNull String dmsId) {
        this.dmsId = dmsId;
    }

    public void setLabel(@NonNull String label) {
        this.label = label;
    }

    public void setLan(@NonNull String lan) {
        this.lan = lan;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
