/*
 * Encodes an ErrorReport through the Firebase encoders ObjectEncoder interface and keeps a single
 * shared instance. Its only static field descriptor names errorCode with tag 1. The descriptor is
 * built once when the class loads, from a ProtoPropertyBuilder2 attached with withProperty.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeEncoder3 implements ObjectEncoder {
  static final ErrorCodeEncoder3 INSTANCE = new ErrorCodeEncoder3();

  private static final FieldDescriptor errorCodeDescriptor;

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    ProtoPropertyBuilder2 property = new ProtoPropertyBuilder2();
    property.tag(1);
    errorCodeDescriptor = builder.withProperty(property.build()).build();
  }

  /**
   * Private, so INSTANCE stays the only encoder object.
   */
  private ErrorCodeEncoder3() {}

  @Override
  public final void encode(Object value, Object context) throws IOException {
    ErrorReport report = (ErrorReport) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
