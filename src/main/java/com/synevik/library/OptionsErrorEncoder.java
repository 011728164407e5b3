/*
 * Firebase ObjectEncoder singleton for OptionsErrorEvent values, holding two descriptors built at
 * class load: options with tag 1 and errorCode with tag 2, each from its own
 * ErrorCodePropertyBuilder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class OptionsErrorEncoder implements ObjectEncoder {
    static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ErrorCodePropertyBuilder optionsProperty = new ErrorCodePropertyBuilder();
        optionsProperty.tag(1);
        optionsDescriptor = optionsBuilder.withProperty(optionsProperty.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ErrorCodePropertyBuilder errorCodeProperty = new ErrorCodePropertyBuilder();
        errorCodeProperty.tag(2);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private OptionsErrorEncoder() {
    }

    /**
     * Casts the value to OptionsErrorEvent and the context to ObjectEncoderContext; other argument
     * types raise ClassCastException.
     */
    @Override
    public void encode(Object value, Object encoderContext) throws IOException {
        OptionsErrorEvent event = (OptionsErrorEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
