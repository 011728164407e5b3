/*
 * String states of an import, checked by lint. COMPLETED, FAILED and PENDING share their text with
 * VehicleStatusType codes.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

public interface ImportStatus {
    String COMPLETED = "completed";
    String FAILED = "failed";
    String PENDING = "pending";
    String NOT_IMPORTED = "not_imported";
    String IMPORTING = "importing";
    String NOT_AVAILABLE = "not_available";

    @StringDef({
            COMPLETED,
            FAILED,
            PENDING,
            NOT_IMPORTED,
            IMPORTING,
            NOT_AVAILABLE
    }
    )
    @interface ImportStatusDef {}
}
