/*
 * Describes how an InferenceParamsLogEvent maps to protobuf fields for the Firebase encoders
 * library. One shared instance uses three descriptors, all built once in the static initializer:
 * inferenceCommonLogEvent under tag 1, params under tag 2 and imageInfo under tag 3. The type
 * parameter lets encode receive the event and context already typed.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceParamsEncoder implements ObjectEncoder<InferenceParamsLogEvent> {
    /**
     * This is the shared singleton; the private constructor prevents other instances.
     */
    static final InferenceParamsEncoder INSTANCE = new InferenceParamsEncoder();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor paramsDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    @Override
    public final void encode(InferenceParamsLogEvent event, ObjectEncoderContext context) throws IOException {
        throw null;
    }

    static {
        // Each descriptor is built in the same three steps: name the field, set the tag on a fresh
        // proto property builder, then attach the built property.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoPropertyBuilder protoPropertyBuilder = new ProtoPropertyBuilder();
        protoPropertyBuilder.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(protoPropertyBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("params");
        ProtoPropertyBuilder protoPropertyBuilder2 = new ProtoPropertyBuilder();
        protoPropertyBuilder2.tag(2);
        paramsDescriptor = builder2.withProperty(protoPropertyBuilder2.build()).build();
        // Tag 3 here differs from the imageInfo tag 2 used by the image-info encoder, because each
        // message numbers its own fields.
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        ProtoPropertyBuilder protoPropertyBuilder3 = new ProtoPropertyBuilder();
        protoPropertyBuilder3.tag(3);
        imageInfoDescriptor = builder3.withProperty(protoPropertyBuilder3.build()).build();
    }

    private InferenceParamsEncoder() {
    }
}
