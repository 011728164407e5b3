package com.synevik.library;

import com.obmenix.catchapp.db.entity.importer.ImporterFieldsEntity;

/**
 * The fields an importer asks for to connect, with what the user types in them.
 */
public class FieldsAdapter extends LabeledFieldAdapter<ImporterFieldsEntity> {
    public FieldsAdapter() {
        // These tell the shared adapter how to read label, type and value and how to store what
        // the user types.
        super(ImporterFieldsEntity::getLabel, ImporterFieldsEntity::getType, ImporterFieldsEntity::getValue, ImporterFieldsEntity::setValue);
    }
}
