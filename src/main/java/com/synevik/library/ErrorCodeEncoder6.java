/*
 * Holds an encoder for ErrorCodeEvent values as one shared instance behind a private constructor.
 * Its static block prepares the descriptor for the errorCode field, attaching a property built by
 * ProtoPropertyBuilder2 with tag 1; encode casts its arguments to ErrorCodeEvent and
 * ObjectEncoderContext.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeEncoder6 implements ObjectEncoder {
    static final ErrorCodeEncoder6 INSTANCE = new ErrorCodeEncoder6();
    private static final FieldDescriptor errorCodeDescriptor;

    private ErrorCodeEncoder6() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ErrorCodeEvent event = (ErrorCodeEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ProtoPropertyBuilder2 property = new ProtoPropertyBuilder2();
        property.tag(1);
        errorCodeDescriptor = builder.withProperty(property.build()).build();
    }
}
