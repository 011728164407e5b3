/*
 * Describes how an ImageInfoLogEvent maps to protobuf fields for the Firebase encoders library. A
 * single shared instance uses two field descriptors, built once when the class loads:
 * inferenceCommonLogEvent under tag 1 and imageInfo under tag 2.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceImageInfoEncoder implements ObjectEncoder {
    /**
     * This is the shared singleton; the private constructor keeps it the only instance.
     */
    static final InferenceImageInfoEncoder INSTANCE = new InferenceImageInfoEncoder();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ImageInfoLogEvent event = (ImageInfoLogEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each descriptor pairs a field name with a proto property that carries its tag number.
        // The tag is set before build(), so the built property includes it.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoPropertyBuilder protoPropertyBuilder = new ProtoPropertyBuilder();
        protoPropertyBuilder.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(protoPropertyBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        ProtoPropertyBuilder protoPropertyBuilder2 = new ProtoPropertyBuilder();
        protoPropertyBuilder2.tag(2);
        imageInfoDescriptor = builder2.withProperty(protoPropertyBuilder2.build()).build();
    }

    private InferenceImageInfoEncoder() {
    }
}
