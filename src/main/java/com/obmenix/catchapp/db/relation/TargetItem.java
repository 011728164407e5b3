/*
 * Lets target rows be read through one interface for position, type, required and selection flags,
 * derive data and a resolution value.
 */
package com.obmenix.catchapp.db.relation;

import java.util.List;

public interface TargetItem {

    /**
     * TargetAndImageFile.getResolution returns 0 or 1, the values of these two constants.
     */
    int RESOLUTION_DEFAULT = 0;

    int RESOLUTION_MAX = 1;

    String getDeriveFromPresetTargetId();

    String getDerivePart();

    List<String> getDerivePresetTargetsList();

    String getDerivedFromImageId();

    String getEquipment();

    int getPosition();

    int getResolution();

    String getType();

    boolean isRequired();

    boolean isSelected();

    void setRequired(boolean required);

    void setSelected(boolean selected);
}
