/*
 * A single shared ObjectEncoder for InferenceCommonLogEvent values from Firebase's encoders
 * library. Its static block prepares three field descriptors, inferenceCommonLogEvent, options and
 * imageInfo, tagged 1, 2 and 3 through FieldTagBuilder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder6 implements ObjectEncoder {
  /**
   * Set up before the static block assigns the descriptors, so construction must not depend on
   * them; the private constructor keeps this the only instance.
   */
  static final InferenceEventEncoder6 INSTANCE = new InferenceEventEncoder6();
  private static final FieldDescriptor inferenceCommonLogEventDescriptor;
  private static final FieldDescriptor optionsDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;

  private InferenceEventEncoder6() {}

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    // Casting fails with ClassCastException when the arguments are not an InferenceCommonLogEvent
    // and an encoder context.
    InferenceCommonLogEvent inferenceCommonLogEvent =
        (InferenceCommonLogEvent) o;
    ObjectEncoderContext context = (ObjectEncoderContext) o2;
    throw null;
  }

  static {
    FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldTagBuilder inferenceTag = new FieldTagBuilder();
    inferenceTag.tag(1);
    inferenceCommonLogEventDescriptor = inferenceBuilder.withProperty(inferenceTag.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldTagBuilder optionsTag = new FieldTagBuilder();
    optionsTag.tag(2);
    optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    FieldTagBuilder imageInfoTag = new FieldTagBuilder();
    imageInfoTag.tag(3);
    imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
  }
}
