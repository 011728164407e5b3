package com.synevik.library;

import com.obmenix.catchapp.db.entity.DmsFieldLabel;

/**
 * The fields a DMS asks for to connect, with what the user types in them.
 */
public class FieldListAdapter extends LabeledFieldAdapter<DmsFieldLabel> {
    public FieldListAdapter() {
        // These tell the shared adapter how to read label, type and value and how to store typed
        // text.
        super(DmsFieldLabel::getLabel, DmsFieldLabel::getType, DmsFieldLabel::getValue, DmsFieldLabel::setValue);
    }
}
