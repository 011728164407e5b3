/*
 * Firebase ObjectEncoder for InferenceStats, shared as one INSTANCE. A static block builds three
 * field descriptors, logEventKey, eventCount and inferenceDurationStats, each carrying a tag
 * property numbered 1, 2 and 3 in that order.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * {@link com.google.firebase.encoders.ObjectEncoder} for {@link InferenceStats}.
 */
final class InferenceStatsEncoder5 implements ObjectEncoder<InferenceStats> {
  /**
   * The encoder has no instance fields, so a single shared instance serves; the private
   * constructor blocks others.
   */
  static final InferenceStatsEncoder5 INSTANCE = new InferenceStatsEncoder5();

  private InferenceStatsEncoder5() {}

  private static final FieldDescriptor LOG_EVENT_KEY;
  private static final FieldDescriptor EVENT_COUNT;
  private static final FieldDescriptor INFERENCE_DURATION;

  static {
    // Each descriptor gets its own tag builder; the number set here is the tag its descriptor
    // carries, so renumbering changes how that field is labelled.
    ProtobufTagBuilder logEventKeyTag = new ProtobufTagBuilder();
    logEventKeyTag.setTag(1);
    LOG_EVENT_KEY =
        FieldDescriptor.builder("logEventKey")
            .withProperty(logEventKeyTag.build())
            .build();
    ProtobufTagBuilder eventCountTag = new ProtobufTagBuilder();
    eventCountTag.setTag(2);
    EVENT_COUNT =
        FieldDescriptor.builder("eventCount")
            .withProperty(eventCountTag.build())
            .build();
    ProtobufTagBuilder inferenceDurationTag = new ProtobufTagBuilder();
    inferenceDurationTag.setTag(3);
    INFERENCE_DURATION =
        FieldDescriptor.builder("inferenceDurationStats")
            .withProperty(inferenceDurationTag.build())
            .build();
  }

  @Override
  public final void encode(InferenceStats stats,
      ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
