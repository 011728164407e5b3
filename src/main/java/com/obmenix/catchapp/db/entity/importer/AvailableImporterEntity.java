/*
 * Maps the available_importers table, and can be built empty for Room or from a network Importer.
 * The Importer constructor copies the scalar fields. It then flattens each required field's
 * per-language labels into ImporterFieldsEntity rows, numbered in one running sequence. Required
 * fields are @Ignore, so they are not columns of this table and have to be loaded or stored
 * separately. They live in a final list owned by this object, and setRequiredFields replaces that
 * list's contents in place.
 */
package com.obmenix.catchapp.db.entity.importer;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.dms.Field;
import com.obmenix.catchapp.network.model.importer.Importer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@Entity(tableName = "available_importers", primaryKeys = {"id"})
public class AvailableImporterEntity implements ImporterItem {
    @NonNull
    private String id;

    @NonNull
    private String name;

    private String description;

    private String module;

    private List<String> supports;

    // The schema default of 1 makes rows that are inserted without this column read back as
    // available.
    @ColumnInfo(defaultValue = "1")
    @NonNull
    private boolean available;

    // Final and never null, so callers can always iterate it; only setRequiredFields changes its
    // contents.
    @Ignore
    private final List<ImporterFieldsEntity> requiredFields = new ArrayList<>();

    public AvailableImporterEntity() { }

    public String getDescription() {
        return description;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    @NonNull
    @Override
    public String getName() {
        return name;
    }

    public List<ImporterFieldsEntity> getRequiredFields() {
        return requiredFields;
    }

    public List<String> getSupports() {
        return supports;
    }

    @NonNull
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(@NonNull boolean available) {
        this.available = available;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setRequiredFields(List<ImporterFieldsEntity> requiredFields) {
        // Clearing first makes each call a full replacement. A null or empty argument leaves the
        // list empty rather than keeping old fields.
        this.requiredFields.clear();
        if (requiredFields != null && !requiredFields.isEmpty()) {
            this.requiredFields.addAll(requiredFields);
        }
    }

    public void setSupports(List<String> supports) {
        this.supports = supports;
    }

    @Ignore
    public AvailableImporterEntity(Importer item) {
        setId(item.getId());
        setName(item.getName());
        setDescription(item.getDescription());
        setModule(item.getModule());
        setSupports(item.getSupports());
        setAvailable(item.isAvailable());
        List<ImporterFieldsEntity> fields = new ArrayList<>();
        // The counter is an AtomicInteger because the lambda needs a mutable, effectively final
        // holder. Order runs across all fields and languages: field A with two labels gets 0 and
        // 1, then field B with one label gets 2.
        AtomicInteger order = new AtomicInteger(0);
        // Each label becomes one row, in the iteration order of the label map; a field with no
        // labels produces no row.
        item.getRequiredFields().forEach(field -> field.getLabel()
                .forEach((lan, label) -> fields.add(new ImporterFieldsEntity(
                                item.getId(),
                                field.getName(),
                                field.getType(),
                                lan,
                                label,
                                order.getAndIncrement()
                        ))
                )
        );
        setRequiredFields(fields);
    }
}
