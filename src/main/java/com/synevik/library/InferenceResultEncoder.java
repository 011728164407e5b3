/*
 * Firebase ObjectEncoder singleton for InferenceResult values. Its schema has three fields,
 * inferenceCommonLogEvent, options and imageInfo, at protobuf tags 1, 2 and 3.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceResultEncoder implements ObjectEncoder {
  static final InferenceResultEncoder INSTANCE = new InferenceResultEncoder();
  private static final FieldDescriptor inferenceCommonLogEventDescriptor;
  private static final FieldDescriptor optionsDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;

  private InferenceResultEncoder() {}

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    InferenceResult result = (InferenceResult) value;
    ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
    throw null;
  }

  static {
    // Each descriptor gets a fresh ProtoPropertyBuilder, so one field's tag never carries over to
    // the next; only the local variables are reused.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
    ProtoPropertyBuilder propertyBuilder = new ProtoPropertyBuilder();
    // Tags are the wire field numbers; changing one makes data already encoded read as a different
    // field.
    propertyBuilder.setTag(1);
    inferenceCommonLogEventDescriptor = builder.withProperty(propertyBuilder.build()).build();
    builder = FieldDescriptor.builder("options");
    propertyBuilder = new ProtoPropertyBuilder();
    propertyBuilder.setTag(2);
    optionsDescriptor = builder.withProperty(propertyBuilder.build()).build();
    builder = FieldDescriptor.builder("imageInfo");
    propertyBuilder = new ProtoPropertyBuilder();
    propertyBuilder.setTag(3);
    imageInfoDescriptor = builder.withProperty(propertyBuilder.build()).build();
  }
}
