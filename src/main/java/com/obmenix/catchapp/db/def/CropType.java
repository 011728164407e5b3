/*
 * Names the crop modes and converts both ways between a mode's index 0 to 3 and its string code.
 * displayCropText returns the label at that same index of the crop_types array. FULL_CROP is the
 * fallback in both directions.
 */
package com.obmenix.catchapp.db.def;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.obmenix.dekraopelapp.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CropType {
    String FULL_CROP = "full";
    String HALF_CROP = "half";
    String HALF_BLUR_CROP = "halfBlur";
    String BLUR_CROP = "blur";

    static String displayCropText(Resources resources, @Nullable @CropTypeDef String cropType) {
        String[] cropTypeNames = resources.getStringArray(R.array.crop_types);
        // Null and then empty both become FULL_CROP before the switch, which would throw on a null
        // string.
        cropType = cropType == null ? FULL_CROP : cropType;
        if (cropType.isEmpty()) cropType = FULL_CROP;
        switch (cropType) {
            case BLUR_CROP:
                return cropTypeNames[3];

            case HALF_BLUR_CROP:
                return cropTypeNames[2];

            case HALF_CROP:
                return cropTypeNames[1];

            case FULL_CROP:
            // Unknown strings share FULL_CROP's label at index 0; BLUR_CROP needs the array to
            // hold at least four entries.
            default:
                return cropTypeNames[0];
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            FULL_CROP,
            HALF_CROP,
            HALF_BLUR_CROP,
            BLUR_CROP
    }
    )
    @interface CropTypeDef {}

    /**
     * The index order matches displayCropText: getCropType(2) returns "halfBlur", whose label is
     * cropTypeNames[2]. Negative or larger indices return FULL_CROP.
     */
    @CropTypeDef static String getCropType(int selectedProcessingMode) {
        switch (selectedProcessingMode) {
            case 0:
            default:
                return CropType.FULL_CROP;

            case 1:
                return CropType.HALF_CROP;

            case 2:
                return CropType.HALF_BLUR_CROP;

            case 3:
                return CropType.BLUR_CROP;
        }
    }

    /**
     * This set leaves out HALF_CROP, so lint flags HALF_CROP wherever InteriorCropTypeDef is
     * required.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            FULL_CROP,
            HALF_BLUR_CROP,
            BLUR_CROP
    }
    )
    @interface InteriorCropTypeDef {}
}
