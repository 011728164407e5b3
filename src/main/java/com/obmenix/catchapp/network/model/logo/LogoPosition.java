/*
 * Pairs a logo position index from 0 to 4 with its string from values and a display label from the
 * logo_position resource array. The static getKey turns a string back into the index, so new
 * LogoPosition(res, getKey("topRight")) gives key 3, value "topRight" and the fourth label.
 */
package com.obmenix.catchapp.network.model.logo;

import android.content.res.Resources;

import com.obmenix.dekraopelapp.R;

public class LogoPosition {

    private final String value;
    private final String description;
    private final int key;
    private final String[] values = {"auto", "topLeft", "bottomLeft", "topRight", "bottomRight"};


    public LogoPosition(Resources resources, int key) {

        // out-of-range keys fall back to "auto"
        if (key < 0 || key > 4) key = 0;

        this.key = key;

        // The resource array is read with the same index, so it needs at least five entries in the
        // same order as values.
        String[] descriptions = resources.getStringArray(R.array.logo_position);

        value = values[key];

        description = descriptions[key];

    }

    public String getDescription() {
        return description;
    }

    /**
     * Matching is exact and case-sensitive, so null, "auto" and text such as "TopLeft" all give 0.
     */
    public static int getKey(String pos) {
        if (pos == null) return 0;
        switch (pos) {
            case "topLeft":
                return 1;
            case "bottomLeft":
                return 2;
            case "topRight":
                return 3;
            case "bottomRight":
                return 4;
            default:
                return 0;
        }
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns this instance's own array rather than a copy.
     */
    public String[] getValues() {
        return values;
    }
}
