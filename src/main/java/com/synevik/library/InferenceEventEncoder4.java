/*
 * Holds the Firebase encoder field descriptors for an InferenceCommonLogEvent: the named fields
 * inferenceCommonLogEvent, options and imageInfo carry tags 1, 2 and 3, set through
 * ProtoPropertyBuilder2.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder4 implements ObjectEncoder {
  /**
   * Shared stateless instance; the constructor is private, so no other instance can be created.
   */
  static final InferenceEventEncoder4 INSTANCE = new InferenceEventEncoder4();
  private static final FieldDescriptor inferenceCommonLogEventDescriptor;
  private static final FieldDescriptor optionsDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;

  static {
    // Each descriptor is built the same way: a named builder gets a property whose only setting is
    // its tag number.
    FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    ProtoPropertyBuilder2 inferenceProperty = new ProtoPropertyBuilder2();
    inferenceProperty.setTag(1);
    inferenceCommonLogEventDescriptor = inferenceBuilder.withProperty(inferenceProperty.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    ProtoPropertyBuilder2 optionsProperty = new ProtoPropertyBuilder2();
    optionsProperty.setTag(2);
    optionsDescriptor = optionsBuilder.withProperty(optionsProperty.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    ProtoPropertyBuilder2 imageInfoProperty = new ProtoPropertyBuilder2();
    imageInfoProperty.setTag(3);
    imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
  }

  @Override
  public final void encode(Object encodee, Object context) throws IOException {
    InferenceCommonLogEvent inferenceLogEvent = (InferenceCommonLogEvent) encodee;
    ObjectEncoderContext ctx = (ObjectEncoderContext) context;
    throw null;
  }

  private InferenceEventEncoder4() {
  }
}
