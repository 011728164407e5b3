/*
 * Combines an importer row with the list of field rows whose importerId matches its id, which Room
 * loads through the @Relation. The name required by ImporterItem comes from the embedded importer.
 */
package com.obmenix.catchapp.db.relation;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.obmenix.catchapp.db.entity.importer.AvailableImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ImporterFieldsEntity;
import com.obmenix.catchapp.db.entity.importer.ImporterItem;

import java.util.List;

public class ImporterWithFields implements ImporterItem {
    @Embedded
    private AvailableImporterEntity importer;

    @Relation(parentColumn = "id", entityColumn = "importerId")
    private List<ImporterFieldsEntity> requiredFields;

    public AvailableImporterEntity getImporter() {
        return importer;
    }

    @Override
    public String getName() {
        // Returns an empty string rather than null when no importer is set.
        return importer != null ? importer.getName() : "";
    }

    public List<ImporterFieldsEntity> getRequiredFields() {
        return requiredFields;
    }

    public void setImporter(AvailableImporterEntity importer) {
        this.importer = importer;
    }

    public void setRequiredFields(List<ImporterFieldsEntity> requiredFields) {
        this.requiredFields = requiredFields;
    }
}
