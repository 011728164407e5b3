/*
 * Encodes a DetectorErrorReport through the Firebase encoders ObjectEncoder interface. It keeps
 * one shared instance and two static field descriptors, both built once when the class loads. The
 * descriptors name detectorOptions with tag 1 and errorCode with tag 2; each tag is set on a
 * ProtoPropertyBuilder2 and attached with withProperty.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectorEncoder implements ObjectEncoder {
  static final DetectorEncoder INSTANCE = new DetectorEncoder();

  private static final FieldDescriptor detectorOptionsDescriptor;

  private static final FieldDescriptor errorCodeDescriptor;

  static {
    // Each descriptor gets its own builder and its own property object, so the two tags never
    // share builder state.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
    ProtoPropertyBuilder2 property = new ProtoPropertyBuilder2();
    property.tag(1);
    detectorOptionsDescriptor = builder.withProperty(property.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoPropertyBuilder2 errorCodeProperty = new ProtoPropertyBuilder2();
    errorCodeProperty.tag(2);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
  }

  private DetectorEncoder() {}

  @Override
  public final void encode(Object value, Object context) throws IOException {
    DetectorErrorReport report = (DetectorErrorReport) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
