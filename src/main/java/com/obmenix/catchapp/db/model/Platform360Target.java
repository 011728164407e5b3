/*
 * TargetItem with fixed values. Its only state is the selected and required flags. Derive and
 * equipment getters return null, resolution is 0, position is -1 and type is the constant
 * "platform 360".
 */
package com.obmenix.catchapp.db.model;

import com.obmenix.catchapp.db.relation.TargetItem;

import java.util.Collections;
import java.util.List;

public class Platform360Target implements TargetItem {
    boolean selected;
    boolean required = false;

    @Override
    public String getDerivePart() {
        return null;
    }

    @Override
    public int getResolution() {
        return 0;
    }

    @Override
    public String getDeriveFromPresetTargetId() {
        return null;
    }

    /**
     * Returns an immutable empty list rather than null, so callers can iterate without a null
     * check but cannot add to it.
     */
    @Override
    public List<String> getDerivePresetTargetsList() {
        return Collections.emptyList();
    }

    @Override
    public String getEquipment() {
        return null;
    }

    @Override
    public String getDerivedFromImageId() {
        return null;
    }

    /**
     * A negative position, unlike any real index.
     */
    @Override
    public int getPosition() {
        return -1;
    }

    @Override
    public String getType() {
        // Fixed type string that identifies this target kind.
        return "platform 360";
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
