/*
 * Maps the importer_fields table. Each row is one field in one language, keyed by importerId, name
 * and lan, so a field labelled in two languages gives two rows. The value field is @Ignore and
 * only holds runtime input. Order is stored with a schema default of 0 and carries the sequence
 * assigned when fields are flattened.
 */
package com.obmenix.catchapp.db.entity.importer;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "importer_fields", primaryKeys = {"importerId", "name", "lan"})
public class ImporterFieldsEntity {
    @NonNull
    private String importerId;

    @NonNull
    private String name;

    @NonNull
    private String lan;

    @NonNull
    private String type;

    @NonNull
    private String label;

    // Not persisted; after a reload from the database it is null until setValue is called.
    @Ignore
    private String value;

    // Position across all rows of one importer, counting each language separately.
    @ColumnInfo(defaultValue = "0")
    @NonNull
    private int order;

    public ImporterFieldsEntity() { }

    // Argument order is type before lan, unlike the field declaration order, so swapped strings
    // would still compile.
    public ImporterFieldsEntity(String importerId, String name, String type, String lan, String label, int order) {
        setImporterId(importerId);
        setName(name);
        setType(type);
        setLan(lan);
        setLabel(label);
        setOrder(order);
    }

    @NonNull
    public String getImporterId() {
        return importerId;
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

    public void setImporterId(@NonNull String importerId) {
        this.importerId = importerId;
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

    @NonNull
    @Override
    public String toString() {
        return "ImporterFieldsEntity{" +
                "importerId='" + importerId + '\'' +
                ", name='" + name + '\'' +
                ", lan='" + lan + '\'' +
                ", type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", order=" + order +
                '}';
    }
}
