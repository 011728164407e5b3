/*
 * An immutable holder for three optional parts of a detection: info, count and details. Each is
 * copied out of a DetectionResultBuilder when the object is built, and the getters carry ProtoTag
 * numbers 1, 2 and 3.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

/**
 * Container for the detection results.
 */
public final class DetectionResult {

    private final DetectionInfo info;

    private final Integer count;

    private final DetectionDetails details;

    /**
     * Reads each part through DetectionResultBuilder's static accessors, then stores it unchanged.
     */
    DetectionResult(DetectionResultBuilder result, DetectionResultMarker options) {
        this.info = DetectionResultBuilder.infoOf(result);
        this.count = DetectionResultBuilder.countOf(result);
        this.details = DetectionResultBuilder.detailsOf(result);
    }

    @ProtoTag(tag = 1)
    @Nullable
    public final DetectionInfo getInfo() {
        return info;
    }

    @ProtoTag(tag = 3)
    @Nullable
    public final DetectionDetails getDetails() {
        return details;
    }

    @ProtoTag(tag = 2)
    @Nullable
    public final Integer getCount() {
        return count;
    }
}
