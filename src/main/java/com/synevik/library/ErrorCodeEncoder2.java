/*
 * Provides the only ErrorCodeEncoder2 instance and a single field descriptor for ErrorCodeEvent,
 * errorCode with tag 1, both set in the static initializer.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeEncoder2 implements ObjectEncoder {
    static final ErrorCodeEncoder2 INSTANCE;
    private static final FieldDescriptor errorCodeDescriptor;

    private ErrorCodeEncoder2() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        ErrorCodeEvent event = (ErrorCodeEvent)value;
        ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
        throw null;
    }

    static {
        INSTANCE = new ErrorCodeEncoder2();
        // The descriptor's name and tag 1 fix how the error code field is identified when it is
        // encoded.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoPropertyBuilder2 errorCodeProperty = new ProtoPropertyBuilder2();
        errorCodeProperty.setTag(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
    }
}
