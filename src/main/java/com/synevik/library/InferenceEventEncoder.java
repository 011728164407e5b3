/*
 * Firebase ObjectEncoder singleton for InferenceEvent that declares two field descriptors,
 * inferenceCommonLogEvent with tag 1 and imageInfo with tag 2. Both descriptors are built once in
 * the static initializer, before INSTANCE can be used for encoding, and each carries its tag as a
 * property made by ErrorCodePropertyBuilder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder implements ObjectEncoder {
    static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_FIELD;
    private static final FieldDescriptor IMAGE_INFO_FIELD;

    static {
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ErrorCodePropertyBuilder inferenceProperty = new ErrorCodePropertyBuilder();
        // The tag is attached to the descriptor as a property, giving inferenceCommonLogEvent
        // number 1 and imageInfo number 2.
        inferenceProperty.setTag(1);
        INFERENCE_COMMON_LOG_EVENT_FIELD = inferenceBuilder.withProperty(inferenceProperty.build()).build();

        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ErrorCodePropertyBuilder imageInfoProperty = new ErrorCodePropertyBuilder();
        imageInfoProperty.setTag(2);
        IMAGE_INFO_FIELD = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        InferenceEvent inferenceEvent = (InferenceEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    /**
     * The private constructor keeps INSTANCE the only encoder object.
     */
    private InferenceEventEncoder() {

    }

}
