/*
 * Singleton Firebase ObjectEncoder for ErrorResponse2 whose one field descriptor, errorCode,
 * carries a tag property of 1.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeEncoder4 implements ObjectEncoder<ErrorResponse2> {

  static final ErrorCodeEncoder4 INSTANCE = new ErrorCodeEncoder4();
  private static final FieldDescriptor errorCodeDescriptor;

  static {
    // Built once at class load; the private constructor leaves INSTANCE as the only encoder.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    ErrorCodePropertyBuilder propertyBuilder = new ErrorCodePropertyBuilder();
    // Tag 1 is attached to the descriptor as a property, separate from its name.
    propertyBuilder.setTag(1);
    errorCodeDescriptor = builder.withProperty(propertyBuilder.build()).build();
  }

  private ErrorCodeEncoder4() {}

  @Override
  public void encode(ErrorResponse2 firebaseInstallationErrorResponse, ObjectEncoderContext context)
      throws IOException {
    throw null;
  }
}
