/*
 * Firebase ObjectEncoder singleton for ErrorResponse values, whose schema has one field,
 * errorCode, at protobuf tag 1.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeEncoder implements ObjectEncoder {
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    private static final FieldDescriptor errorCodeDescriptor;

    private ErrorCodeEncoder() {}

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        ErrorResponse response = (ErrorResponse) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    static {
        // Built once when the class loads: the field name plus an AtProtobuf property carrying tag
        // 1, which fixes the field's number in the protobuf encoding.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf propertyBuilder = new AtProtobuf();
        propertyBuilder.tag(1);
        errorCodeDescriptor = builder.withProperty(propertyBuilder.build()).build();
    }
}
