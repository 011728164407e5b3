/*
 * Two groups of constants: string support names that lint checks through Type, and three integer
 * vehicle-check outcomes, 0 to 2, that lint checks through CheckResponseType.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

public interface DmsSupportsType {
    int CHECK_VEHICLE_NOT_CONNECTED = 0;
    int VEHICLE_NOT_EXISTS = 1;
    int VEHICLE_EXISTS = 2;
    String TOKEN = "token";
    String CHECK_VEHICLE = "check-vehicle";
    String VIRTUAL_FTP = "virtual-ftp";
    String UPLOAD = "upload";
    String SYNC = "sync";
    String ONLY_ROOT = "only-root";
    String LOCATIONS = "locations";
    String EQUIPMENT = "equipment";

    /**
     * Type lists ONLY_ROOT last, out of declaration order; the order has no effect on lint's
     * check.
     */
    @StringDef({
            TOKEN,
            CHECK_VEHICLE,
            VIRTUAL_FTP,
            UPLOAD,
            SYNC,
            LOCATIONS,
            EQUIPMENT,
            ONLY_ROOT
    }
    )
    @interface Type {}

    @IntDef({
            CHECK_VEHICLE_NOT_CONNECTED,
            VEHICLE_NOT_EXISTS,
            VEHICLE_EXISTS
    }
    )
    @interface CheckResponseType {}
}
