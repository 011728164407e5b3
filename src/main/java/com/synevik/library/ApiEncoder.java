/*
 * Firebase ObjectEncoder singleton for ApiEvent values, holding one field descriptor, "api", whose
 * property is built with tag 1 when the class loads.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ApiEncoder implements ObjectEncoder {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    static final ApiEncoder INSTANCE = new ApiEncoder();
    private static final FieldDescriptor apiDescriptor;

    static {
        FieldDescriptor.Builder apiBuilder = FieldDescriptor.builder("api");
        ProtoPropertyBuilder2 apiProperty = new ProtoPropertyBuilder2();
        apiProperty.tag(1);
        apiDescriptor = apiBuilder.withProperty(apiProperty.build()).build();
    }

    private ApiEncoder() {
    }

    /**
     * Casts the value to ApiEvent and the context to ObjectEncoderContext, so any other argument
     * type fails with ClassCastException.
     */
    @Override
    public void encode(Object value, Object encoderContext) throws IOException {
        ApiEvent event = (ApiEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
