/*
 * Describes the three proto-tagged fields of LogEventStats for a Firebase ObjectEncoder:
 * logEventKey as tag 1, eventCount as tag 2 and inferenceDurationStats as tag 3. The descriptors
 * are built once in the static initializer. The single shared encoder is exposed through INSTANCE.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link LogEventStats}.
 */
final class LogEventEncoder implements ObjectEncoder {
  static final LogEventEncoder INSTANCE = new LogEventEncoder();
  private static final FieldDescriptor LOG_EVENT_KEY_DESC;
  private static final FieldDescriptor EVENT_COUNT_DESC;
  private static final FieldDescriptor INFERENCE_DURATION_DESC;

  static {
    // Each descriptor is built the same way: name the field, attach a property carrying its tag
    // number, then build the descriptor.
    FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    ProtoPropertyBuilder logEventKeyProperty = new ProtoPropertyBuilder();
    logEventKeyProperty.tag(1);
    LOG_EVENT_KEY_DESC = logEventKeyBuilder.withProperty(logEventKeyProperty.build()).build();
    FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
    ProtoPropertyBuilder eventCountProperty = new ProtoPropertyBuilder();
    eventCountProperty.tag(2);
    EVENT_COUNT_DESC = eventCountBuilder.withProperty(eventCountProperty.build()).build();
    FieldDescriptor.Builder inferenceDurationBuilder = FieldDescriptor.builder("inferenceDurationStats");
    ProtoPropertyBuilder inferenceDurationProperty = new ProtoPropertyBuilder();
    inferenceDurationProperty.tag(3);
    INFERENCE_DURATION_DESC = inferenceDurationBuilder.withProperty(inferenceDurationProperty.build()).build();
  }

  /**
   * Private, so INSTANCE is the only encoder of this type.
   */
  private LogEventEncoder() {}

  @Override
  public final void encode(Object logSourceMetrics, Object objectEncoderContext)
      throws IOException {
    // Arguments of any other type fail these casts with ClassCastException.
    LogEventStats logEvent = (LogEventStats) logSourceMetrics;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
