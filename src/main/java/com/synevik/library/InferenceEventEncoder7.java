/*
 * Firebase ObjectEncoder singleton for InferenceEvent values. When the class loads, it builds
 * descriptors for inferenceCommonLogEvent, options and imageInfo, whose properties come from
 * ErrorCodePropertyBuilder with tags 1, 2 and 3.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder7 implements ObjectEncoder {
    /**
     * Created before the static block runs; the constructor is empty, so it does not depend on the
     * descriptors being set yet.
     */
    static final InferenceEventEncoder7 INSTANCE = new InferenceEventEncoder7();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    static {
        // One ErrorCodePropertyBuilder per field; tags follow declaration order and do not repeat.
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ErrorCodePropertyBuilder inferenceCommonLogEventProperty = new ErrorCodePropertyBuilder();
        inferenceCommonLogEventProperty.tag(1);
        inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventProperty.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ErrorCodePropertyBuilder optionsProperty = new ErrorCodePropertyBuilder();
        optionsProperty.tag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsProperty.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ErrorCodePropertyBuilder imageInfoProperty = new ErrorCodePropertyBuilder();
        imageInfoProperty.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
    }

    private InferenceEventEncoder7() {
    }

    /**
     * Casts both arguments to InferenceEvent and ObjectEncoderContext first, so a wrong type fails
     * with ClassCastException.
     */
    @Override
    public void encode(Object value, Object encoderContext) throws IOException {
        InferenceEvent event = (InferenceEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
