/*
 * Firebase ObjectEncoder singleton for InferenceEvent values, whose field descriptors are built
 * once when the class loads. The static block gives the fields inferenceCommonLogEvent, options
 * and imageInfo the protobuf tags 1, 2 and 3 through ProtobufFieldBuilder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder3 implements ObjectEncoder {
    /**
     * Shared instance; the private constructor stops any other from being made.
     */
    static final InferenceEventEncoder3 INSTANCE = new InferenceEventEncoder3();
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Each descriptor pairs a field name with its tag, and the tag decides how that field is
        // written on the wire, so changing it breaks compatibility with existing readers.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufFieldBuilder inferenceTag = new ProtobufFieldBuilder();
        inferenceTag.tag(1);
        inferenceCommonLogEventDescriptor = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ProtobufFieldBuilder optionsTag = new ProtobufFieldBuilder();
        optionsTag.tag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtobufFieldBuilder imageInfoTag = new ProtobufFieldBuilder();
        imageInfoTag.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    private InferenceEventEncoder3() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // These casts throw ClassCastException when the value is not an InferenceEvent or the
        // context is not an ObjectEncoderContext.
        InferenceEvent inferenceEvent = (InferenceEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
