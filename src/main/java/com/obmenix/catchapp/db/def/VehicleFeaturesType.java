/*
 * Codes for vehicle processing features, as camel-case strings, with a @StringDef listing all
 * twelve for lint.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

public interface VehicleFeaturesType {
    String CREATE_VEHICLE = "createVehicle";

    String DECODE_VIN = "decodeVin";
    /**
     * The constant names spell LICENCE, while the stored strings spell license.
     */
    String LICENCE_PLATE_BLUR = "licensePlateBlur";
    String LICENCE_PLATE_IMAGE = "licensePlateImage";
    String CUTTING = "cutting";
    String REFLECTIVE_FLOOR = "reflectiveFloor";
    String REFLECTIVE_FLOOR_FULL = "refectiveFloorFull";
    String REMOVE_REFLECTION = "removeReflections";
    String FLIP_IMAGE = "flipImage";
    String POLISHING = "polishing";
    String RIM_POLISHING = "rimPolishing";
    /**
     * This code is "platform_360" with an underscore, while ClearType.PLATFORM_360 is "platform
     * 360" with a space, so the two never compare equal.
     */
    String PLATFORM_360 = "platform_360";

    @StringDef({
            CREATE_VEHICLE,
            DECODE_VIN,
            LICENCE_PLATE_BLUR,
            LICENCE_PLATE_IMAGE,
            CUTTING,
            REFLECTIVE_FLOOR,
            REFLECTIVE_FLOOR_FULL,
            REMOVE_REFLECTION,
            FLIP_IMAGE,
            POLISHING,
            RIM_POLISHING,
            PLATFORM_360
    }
    )
    @interface VehicleFeaturesTypeDef {}
}
