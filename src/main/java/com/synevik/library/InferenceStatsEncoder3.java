/*
 * Encoder for InferenceStats that is reached through the single INSTANCE, since the constructor is
 * private. A static block builds three field descriptors, logEventKey, eventCount and
 * inferenceDurationStats, each carrying a property built by ProtoPropertyBuilder with tag 1, 2 and
 * 3 respectively.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceStatsEncoder3 implements ObjectEncoder {
  static final InferenceStatsEncoder3 INSTANCE = new InferenceStatsEncoder3();

  @Override
  public final void encode(Object item, Object encoder) throws IOException {
    InferenceStats inferenceStats = (InferenceStats) item;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoder;
    throw null;
  }

  private static final FieldDescriptor logEventKeyDescriptor;
  private static final FieldDescriptor eventCountDescriptor;
  private static final FieldDescriptor inferenceDurationStatsDescriptor;
  static {
    // Each descriptor follows the same three steps: start a builder with the field name, attach a
    // property holding the tag, then build. The tags run 1, 2, 3 in field order, one per name, and
    // no two share a number.
    FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    ProtoPropertyBuilder logEventKeyProperty = new ProtoPropertyBuilder();
    logEventKeyProperty.setTag(1);
    logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyProperty.build()).build();

    FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
    ProtoPropertyBuilder eventCountProperty = new ProtoPropertyBuilder();
    eventCountProperty.setTag(2);
    eventCountDescriptor = eventCountBuilder.withProperty(eventCountProperty.build()).build();

    FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
    ProtoPropertyBuilder inferenceDurationStatsProperty = new ProtoPropertyBuilder();
    inferenceDurationStatsProperty.setTag(3);
    inferenceDurationStatsDescriptor = inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsProperty.build()).build();
  }

  /**
   * The private constructor means INSTANCE is the only instance that can exist.
   */
  private InferenceStatsEncoder3() {
  }
}
