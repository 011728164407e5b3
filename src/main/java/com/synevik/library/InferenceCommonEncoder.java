/*
 * Firebase ObjectEncoder singleton for InferenceLogEvent. It declares three proto-tagged field
 * descriptors in a static block, but its encode method writes none of them. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceCommonEncoder implements ObjectEncoder {
  static final InferenceCommonEncoder INSTANCE = new InferenceCommonEncoder();
  private static final FieldDescriptor inferenceCommonLogEventDescriptor;
  private static final FieldDescriptor optionsDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;

  static {
    // Each descriptor pairs a field name with a ProtoPropertyBuilder tag: inferenceCommonLogEvent
    // is 1, options is 2 and imageInfo is 3.
    FieldDescriptor.Builder logEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    ProtoPropertyBuilder logEventProperty = new ProtoPropertyBuilder();
    logEventProperty.setTag(1);
    inferenceCommonLogEventDescriptor = logEventBuilder.withProperty(logEventProperty.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    ProtoPropertyBuilder optionsProperty = new ProtoPropertyBuilder();
    optionsProperty.setTag(2);
    optionsDescriptor = optionsBuilder.withProperty(optionsProperty.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    ProtoPropertyBuilder imageInfoProperty = new ProtoPropertyBuilder();
    imageInfoProperty.setTag(3);
    imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
  }

  private InferenceCommonEncoder() {}

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // These casts run first, so arguments of the wrong type raise ClassCastException before the
    // NullPointerException.
    InferenceLogEvent model = (InferenceLogEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Encoding is not supported; always throws.
    throw null;
  }
}
