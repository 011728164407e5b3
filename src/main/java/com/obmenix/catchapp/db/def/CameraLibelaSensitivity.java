/*
 * Converts between named sensitivity levels and float values in both directions, and picks a
 * localised label for a float by its index in the camera_libela_sensitivity string array. The
 * scale is inverted: LOW is 10, MEDIUM 5 and HIGH 1, with OFF at 0. For each of the four names,
 * getSensitivity(getSensitivityValue(name)) returns that same name.
 */
package com.obmenix.catchapp.db.def;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.obmenix.dekraopelapp.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public interface CameraLibelaSensitivity {
    String OFF = "off";
    String LOW = "low";
    String MEDIUM = "medium";
    String HIGH = "high";

    @StringDef({OFF, LOW, MEDIUM, HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @interface CameraLibelaSensitivityValues {}

    static List<String> getValues() {
        return Arrays.asList(OFF, LOW, MEDIUM, HIGH);
    }

    static float getSensitivityValue(@Nullable @CameraLibelaSensitivityValues String sensitivity) {
        // Null or empty input returns 1.0, the same value as HIGH, which has no case of its own
        // and also reaches the default.
        if (sensitivity == null || sensitivity.isEmpty()) return 1.0F;

        switch (sensitivity) {
            case LOW:
                return 10.0F;

            case MEDIUM:
                return 5.0F;

            case OFF:
                return 0;

            default:
                return 1.0F;
        }
    }

    @CameraLibelaSensitivityValues
    static String getSensitivity(float sensitivityValue) {
        // The cast truncates toward zero before matching, so 5.9 gives MEDIUM and 0.5 gives OFF;
        // unmatched values such as 3 give HIGH.
        switch ((int) sensitivityValue) {
            case 1:
                return HIGH;

            case 5:
                return MEDIUM;

            case 10:
                return LOW;

            case 0:
                return OFF;

            default:
                return HIGH;
        }
    }

    static String getSensitivityLocalised(float sensitivityValue, Resources resources) {
        String[] descriptions = getDescriptions(resources);
        // Indexes 3, 2, 1 and 0 follow the OFF, LOW, MEDIUM, HIGH order of getValues, so the array
        // needs at least four entries, or value 1 throws ArrayIndexOutOfBoundsException.
        switch ((int) sensitivityValue) {
            case 1:
                return descriptions[3];

            case 5:
                return descriptions[2];

            case 10:
                return descriptions[1];

            case 0:
                return descriptions[0];

            default:
                // An unmatched value here gets the label at index 0, while getSensitivity returns
                // HIGH for the same input.
                return descriptions[0];
        }
    }

    static String[] getDescriptions(Resources resources) {
        return resources.getStringArray(R.array.camera_libela_sensitivity);
    }
}
