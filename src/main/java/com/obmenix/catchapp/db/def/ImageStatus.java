/*
 * Integer codes 0 through 8 for an image's upload and processing states; the @IntDef makes lint
 * reject other ints, and SOURCE retention keeps the annotation out of compiled classes.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ImageStatus {

    int DEFAULT = 0;
    int UPLOADING = 1;
    int UPLOADED = 2;
    int PROCESSING = 3;
    int PROCESSED = 4;
    int PROCESSING_FAILED = 5;
    int DOWNLOADED = 6;
    int NOT_PROCESSING = 7;
    int IMPORTED = 8;

    @IntDef({ DEFAULT, UPLOADING, UPLOADED, PROCESSING, PROCESSED, PROCESSING_FAILED, DOWNLOADED, NOT_PROCESSING, IMPORTED })
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageStatusDef {}
}
