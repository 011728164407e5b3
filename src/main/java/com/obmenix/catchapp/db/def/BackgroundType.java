/*
 * Holds the string codes for background styles and looks up a localised label for each code
 * through Resources. The @StringDef lets Android lint reject annotated strings outside the four
 * codes. getValues returns the codes in a fixed order. getDescriptions returns the whole
 * background_types array, while getDescription maps one code to its own string resource.
 */
package com.obmenix.catchapp.db.def;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.obmenix.dekraopelapp.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BackgroundType {
    String BOX = "box";
    String FLAT = "flat";
    String PLATFORM = "platform";
    /**
     * The stored text "elevation" differs from the constant name, so code that compares or
     * persists must use the constant.
     */
    String BOX_3D = "elevation";

    static String[] getValues() {
        return new String[]{BOX, FLAT, PLATFORM, BOX_3D};
    }

    @StringDef({BOX, FLAT, PLATFORM, BOX_3D})
    @Retention(RetentionPolicy.SOURCE)
    @interface BackgroundTypeDef {}

    static String[] getDescriptions(Resources resources) {
        return resources.getStringArray(R.array.background_types);
    }

    static String getDescription(Resources resources, @Nullable @BackgroundTypeDef
            String backgroundType) {
        // A null input becomes BOX here, so getDescription(res, null) returns the photo_box label,
        // and the switch never sees null.
        if (backgroundType == null) backgroundType = BOX;

        switch (backgroundType) {
            case BOX:
                return resources.getString(R.string.photo_box);

            case FLAT:
                return resources.getString(R.string.basic);

            case PLATFORM:
                return resources.getString(R.string.platform);

            case BOX_3D:
                return resources.getString(R.string.box_3d);
        }

        // Any string outside the four codes, for example "unknown", also returns the photo_box
        // label.
        return resources.getString(R.string.photo_box);
    }
}
