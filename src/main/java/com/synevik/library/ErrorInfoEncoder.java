/*
 * Firebase encoders ObjectEncoder for ErrorInfo: the static initializer builds descriptors for
 * errorSpace and errorCode, tagged 1 and 2 through ProtoPropertyBuilder, and the private
 * constructor leaves INSTANCE as the single shared encoder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorInfoEncoder implements ObjectEncoder {
  static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();

  private static final FieldDescriptor errorSpaceDescriptor;
  private static final FieldDescriptor errorCodeDescriptor;

  static {
    FieldDescriptor.Builder errorSpaceBuilder = FieldDescriptor.builder("errorSpace");
    ProtoPropertyBuilder errorSpaceProperty = new ProtoPropertyBuilder();
    errorSpaceProperty.tag(1);
    errorSpaceDescriptor = errorSpaceBuilder.withProperty(errorSpaceProperty.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoPropertyBuilder errorCodeProperty = new ProtoPropertyBuilder();
    errorCodeProperty.tag(2);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
  }

  private ErrorInfoEncoder() {}

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    // The casts throw ClassCastException when the arguments are not an ErrorInfo and an
    // ObjectEncoderContext.
    ErrorInfo errorInfo = (ErrorInfo) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;

    throw null;
  }
}
