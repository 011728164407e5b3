/*
 * Immutable holder that copies the payload and the flag out of a builder when it is constructed.
 * Either value may be null, and the getters are tagged with field numbers 1 and 2.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class ResultOptions {

    private final ResultPayload payload;

    private final Boolean flag;

    ResultOptions(ResultOptionsBuilder builder, ResultOptionsMarker buildForEval) {
        this.payload = ResultOptionsBuilder.payloadOf(builder);
        this.flag = ResultOptionsBuilder.flagOf(builder);
    }

    @Nullable
    @FieldTag(tag = 1)
    public final ResultPayload getPayload() {
        return payload;
    }

    @Nullable
    @FieldTag(tag = 2)
    public final Boolean getFlag() {
        return flag;
    }
}
