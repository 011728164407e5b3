/*
 * String codes for vehicle parts; the @StringDef lets lint reject annotated strings that are not
 * one of these eight.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

public interface DerivePart {
    String WHEEL = "wheel";
    String FLIP = "flip";
    String SPEEDOMETER = "speedometer";
    String BOARD_COMPUTER = "board_computer";
    String HEADLIGHT = "headlight";
    String GEARSHIFT = "gearshift";
    String WING_MIRROR = "wing_mirror";
    String STEERING_WHEEL = "steering_wheel";

    @StringDef({
            WHEEL,
            FLIP,
            SPEEDOMETER,
            BOARD_COMPUTER,
            HEADLIGHT,
            GEARSHIFT,
            WING_MIRROR,
            STEERING_WHEEL
    })
    @interface DerivePartDef {}
}
