/*
 * Names the kinds of captured media and groups them as SQL IN-list fragments and as Java lists of
 * image and video kinds.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

import java.util.Arrays;
import java.util.List;

public interface ClearType {
    String EXTERIOR = "exterior";
    String INTERIOR = "interior";
    String DETAILS = "details";
    String COLLAGE = "collage";
    String EXTERIOR_360 = "360_exterior";
    String INTERIOR_360 = "360_interior";
    String VIN = "vin";
    String PLATFORM_360 = "platform 360";
    /**
     * Expands to ('exterior','interior','details','collage','vin') for use after IN; none of the
     * codes contain quotes.
     */
    String IMAGE_QUERY = "('" + EXTERIOR + "','" + INTERIOR + "','" + DETAILS + "','" + COLLAGE + "','" + VIN + "')";
    /**
     * The same list as IMAGE_QUERY without collage.
     */
    String IMAGE_WITHOUT_COLLAGE_QUERY = "('" + EXTERIOR + "','" + INTERIOR + "','" + DETAILS + "','" + VIN + "')";
    /**
     * Arrays.asList gives a fixed-size list that every caller shares, so add or remove throws
     * UnsupportedOperationException.
     */
    List<String> IMAGE_TYPES = Arrays.asList(EXTERIOR, INTERIOR, DETAILS, COLLAGE, VIN);
    /**
     * PLATFORM_360 is in neither IMAGE_TYPES nor VIDEO_TYPES.
     */
    List<String> VIDEO_TYPES = Arrays.asList(EXTERIOR_360, INTERIOR_360);

    @StringDef({
            EXTERIOR,
            INTERIOR,
            DETAILS,
            COLLAGE,
            EXTERIOR_360,
            INTERIOR_360,
            VIN,
            PLATFORM_360
    }
    )
    @interface ClearTypeDef {}
}
