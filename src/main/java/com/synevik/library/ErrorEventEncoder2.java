/*
 * A single shared ObjectEncoder for ErrorEvent values, built on Firebase's encoders library. Its
 * static block prepares four field descriptors, errorCode, imageInfo, isColdCall and params,
 * tagged 1 to 4 in that order through PropertyTagBuilder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorEventEncoder2 implements ObjectEncoder {
  /**
   * Created before the static block runs, so the descriptors are still null while this constructor
   * executes; that is harmless only because the private constructor reads none of them.
   */
  static final ErrorEventEncoder2 INSTANCE = new ErrorEventEncoder2();
  private static final FieldDescriptor errorCodeDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;
  private static final FieldDescriptor isColdCallDescriptor;
  private static final FieldDescriptor paramsDescriptor;

  private ErrorEventEncoder2() {}

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    // The casts raise ClassCastException at once if the arguments are not an ErrorEvent and an
    // encoder context.
    ErrorEvent errorEvent =
        (ErrorEvent) o;
    ObjectEncoderContext context = (ObjectEncoderContext) o2;
    throw null;
  }

  static {
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    PropertyTagBuilder errorCodeTag = new PropertyTagBuilder();
    errorCodeTag.tag(1);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    PropertyTagBuilder imageInfoTag = new PropertyTagBuilder();
    imageInfoTag.tag(2);
    imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
    PropertyTagBuilder isColdCallTag = new PropertyTagBuilder();
    isColdCallTag.tag(3);
    isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
    FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder("params");
    PropertyTagBuilder paramsTag = new PropertyTagBuilder();
    paramsTag.tag(4);
    paramsDescriptor = paramsBuilder.withProperty(paramsTag.build()).build();
  }
}
