/*
 * Singleton Firebase ObjectEncoder for ErrorCodeInfo values. A static block builds its one field
 * descriptor, named "errorCode", with a property that ErrorCodePropertyBuilder creates and tags
 * with 1.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeEncoder5 implements ObjectEncoder {
    /**
     * INSTANCE is declared before the static block, so the class creates it before
     * errorCodeDescriptor is assigned.
     */
    static final ErrorCodeEncoder5 INSTANCE = new ErrorCodeEncoder5();
    private static final FieldDescriptor errorCodeDescriptor;

    private ErrorCodeEncoder5() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException if the value is not an ErrorCodeInfo.
        ErrorCodeInfo info = (ErrorCodeInfo)value;
        ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ErrorCodePropertyBuilder propertyBuilder = new ErrorCodePropertyBuilder();
        propertyBuilder.setTag(1);
        errorCodeDescriptor = builder.withProperty(propertyBuilder.build()).build();
    }
}
