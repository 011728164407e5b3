/*
 * Holds three result parts that are copied from a builder once at construction and never changed.
 * The getters expose them to the annotation-driven encoder as nullable fields tagged 1, 2 and 50.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.firebase.encoders.annotations.Encodable;

@Encodable
public final class EncodableResultHolder {

    private final SessionParams sessionParams;
    private final ResultDetails details;
    private final ResultExtras extras;

    /**
     * Reads all three parts through static accessors on the builder; the marker argument is not
     * read.
     */
    EncodableResultHolder(ResultHolderBuilder builder, BuilderAccessMarker marker) {

        sessionParams = ResultHolderBuilder.getSessionParams(builder);
        details = ResultHolderBuilder.getDetails(builder);
        extras = ResultHolderBuilder.getExtras(builder);
    }

    /**
     * Tags need not be contiguous: this field is encoded under tag 50, while the other two use 1
     * and 2.
     */
    @Nullable
    @ProtoField(tag = 50)
    public final ResultExtras getThirdField() {
        return extras;
    }

    @Nullable
    @ProtoField(tag = 2)
    public final ResultDetails getSecondField() {
        return details;
    }

    @Nullable
    @ProtoField(tag = 1)
    public final SessionParams getFirstField() {
        return sessionParams;
    }



}
