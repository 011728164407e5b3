/*
 * Firebase ObjectEncoder singleton that writes a DetectionResult as three proto-tagged fields. The
 * static block builds the descriptors once; encode then adds one value per descriptor to the
 * context.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceStatsEncoder4 implements ObjectEncoder {
  static final InferenceStatsEncoder4 INSTANCE = new InferenceStatsEncoder4();
  private static final FieldDescriptor logEventKeyDescriptor;
  private static final FieldDescriptor eventCountDescriptor;
  private static final FieldDescriptor inferenceDurationDescriptor;

  static {
    // Tags are assigned in order: logEventKey is 1, eventCount is 2 and inferenceDurationStats is
    // 3.
    FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    ProtoPropertyBuilder logEventKeyProperty = new ProtoPropertyBuilder();
    logEventKeyProperty.setTag(1);
    logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyProperty.build()).build();
    FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
    ProtoPropertyBuilder eventCountProperty = new ProtoPropertyBuilder();
    eventCountProperty.setTag(2);
    eventCountDescriptor = eventCountBuilder.withProperty(eventCountProperty.build()).build();
    FieldDescriptor.Builder inferenceDurationBuilder = FieldDescriptor.builder("inferenceDurationStats");
    ProtoPropertyBuilder inferenceDurationProperty = new ProtoPropertyBuilder();
    inferenceDurationProperty.setTag(3);
    inferenceDurationDescriptor = inferenceDurationBuilder.withProperty(inferenceDurationProperty.build()).build();
  }

  private InferenceStatsEncoder4() {}

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    DetectionResult result = (DetectionResult) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // The names written come from the descriptors, not the getters: getInfo is emitted as
    // logEventKey, getCount as eventCount and getDetails as inferenceDurationStats.
    context.add(logEventKeyDescriptor, result.getInfo());
    context.add(eventCountDescriptor, result.getCount());
    context.add(inferenceDurationDescriptor, result.getDetails());
  }
}
