/*
 * Holds an encoder for InferenceStats values as one shared instance behind a private constructor.
 * The static block prepares three field descriptors, logEventKey, eventCount and
 * inferenceDurationStats, tagged 1, 2 and 3 in that order; encode casts its arguments to
 * InferenceStats and ObjectEncoderContext.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceStatsEncoder6 implements ObjectEncoder {
    static final InferenceStatsEncoder6 INSTANCE = new InferenceStatsEncoder6();
    private static final FieldDescriptor logEventKeyDescriptor;
    private static final FieldDescriptor eventCountDescriptor;
    private static final FieldDescriptor inferenceDurationDescriptor;

    private InferenceStatsEncoder6() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        InferenceStats stats = (InferenceStats) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        // A new ErrorCodePropertyBuilder is made for each field, so every descriptor gets its own
        // property carrying only its own tag.
        ErrorCodePropertyBuilder property = new ErrorCodePropertyBuilder();
        property.tag(1);
        logEventKeyDescriptor = builder.withProperty(property.build()).build();
        builder = FieldDescriptor.builder("eventCount");
        property = new ErrorCodePropertyBuilder();
        property.tag(2);
        eventCountDescriptor = builder.withProperty(property.build()).build();
        builder = FieldDescriptor.builder("inferenceDurationStats");
        property = new ErrorCodePropertyBuilder();
        property.tag(3);
        inferenceDurationDescriptor = builder.withProperty(property.build()).build();
    }
}
