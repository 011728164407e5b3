/*
 * Shared ObjectEncoder instance for InferenceLogEvent values. At class load it builds three
 * FieldDescriptors through FieldPropertyBuilder: inferenceCommonLogEvent with tag 1, options with
 * tag 2 and imageInfo with tag 3. The private constructor makes INSTANCE the only instance this
 * class creates.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder2 implements ObjectEncoder {
    /**
     * Initialized before the static block below, as static initializers run in textual order; the
     * empty constructor touches no descriptor.
     */
    static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    static {
        // Each step names the field, sets its tag on a fresh property builder and attaches the
        // built property to the descriptor.
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldPropertyBuilder inferenceCommonLogEventProperty = new FieldPropertyBuilder();
        inferenceCommonLogEventProperty.setTag(1);
        inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventProperty.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        FieldPropertyBuilder optionsProperty = new FieldPropertyBuilder();
        optionsProperty.setTag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsProperty.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        FieldPropertyBuilder imageInfoProperty = new FieldPropertyBuilder();
        imageInfoProperty.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
    }

    private InferenceEventEncoder2() {
    }

    @Override
    public final void encode(Object value, Object contextObject) throws IOException {
        // A value that is not an InferenceLogEvent fails this cast with ClassCastException.
        InferenceLogEvent event = (InferenceLogEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        // encoding is not supported here; always fails
        throw null;
    }
}
