/*
 * Firebase encoders ObjectEncoder for DetectorRequest values: the static initializer builds four
 * field descriptors once, each pairing a field name with a numeric tag from 1 to 4, and a single
 * shared encoder is exposed through INSTANCE.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectorRequestEncoder implements ObjectEncoder {
  /**
   * Shared stateless encoder; the private constructor keeps this the only instance.
   */
  static final DetectorRequestEncoder INSTANCE = new DetectorRequestEncoder();

  private static final FieldDescriptor errorCodeDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;
  private static final FieldDescriptor isColdCallDescriptor;
  private static final FieldDescriptor detectorOptionsDescriptor;

  static {
    // Tags follow declaration order (errorCode 1, imageInfo 2, isColdCall 3, detectorOptions 4)
    // and are attached through ProtoTagPropertyBuilder, unlike the other encoders here, which use
    // ProtoPropertyBuilder.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoTagPropertyBuilder errorCodeProperty = new ProtoTagPropertyBuilder();
    errorCodeProperty.tag(1);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    ProtoTagPropertyBuilder imageInfoProperty = new ProtoTagPropertyBuilder();
    imageInfoProperty.tag(2);
    imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
    FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
    ProtoTagPropertyBuilder isColdCallProperty = new ProtoTagPropertyBuilder();
    isColdCallProperty.tag(3);
    isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallProperty.build()).build();
    FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
    ProtoTagPropertyBuilder detectorOptionsProperty = new ProtoTagPropertyBuilder();
    detectorOptionsProperty.tag(4);
    detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsProperty.build()).build();
  }

  private DetectorRequestEncoder() {}

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    // Both casts throw ClassCastException if the encoder is handed anything other than a
    // DetectorRequest and an ObjectEncoderContext.
    DetectorRequest detectorRequest = (DetectorRequest) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;

    throw null;
  }
}
