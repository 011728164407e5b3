/*
 * String states of a vehicle's processing, checked by lint.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

import java.util.Arrays;
import java.util.List;

public interface VehicleStatusType {
    String UNPROCESSED = "unprocessed";
    String PENDING = "pending";
    String PROCESSING = "processing";
    String COMPLETED = "completed";
    String FAILED = "failed";
    String QC = "qc";

    /**
     * Only pending, processing and qc count as not finished; unprocessed, completed and failed are
     * absent, so a contains check returns false for them. The list is fixed-size and shared.
     */
    List<String> NOT_FINISHED = Arrays.asList(PENDING, PROCESSING, QC);

    @StringDef({
            UNPROCESSED,
            PENDING,
            PROCESSING,
            COMPLETED,
            FAILED,
            QC
    }
    )
    @interface VehicleStatusTypeDef {}
}
