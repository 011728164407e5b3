/*
 * Firebase object encoder singleton for error events. Its static descriptors name two fields,
 * errorCode with tag 1 and durationMs with tag 2.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorEventEncoder implements ObjectEncoder {
    static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor durationMsDescriptor;

    static {
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("errorCode");
        ProtoPropertyBuilder builder2 = new ProtoPropertyBuilder();
        builder2.setTag(1);
        errorCodeDescriptor = builder1.withProperty(builder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("durationMs");
        ProtoPropertyBuilder builder4 = new ProtoPropertyBuilder();
        builder4.setTag(2);
        durationMsDescriptor = builder3.withProperty(builder4.build()).build();
    }

    /**
     * Private, so INSTANCE is the only encoder object.
     */
    private ErrorEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ErrorEvent event = (ErrorEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
