/*
 * Firebase ObjectEncoder singleton for TimingEvent, with errorCode and durationMs field
 * descriptors built in the static initializer.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class TimingEventEncoder implements ObjectEncoder {
  static final TimingEventEncoder INSTANCE = new TimingEventEncoder();
  private static final FieldDescriptor errorCodeDescriptor;
  private static final FieldDescriptor durationMsDescriptor;

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    TagPropertyBuilder property = new TagPropertyBuilder();
    property.tag(1);
    errorCodeDescriptor = builder.withProperty(property.build()).build();
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder("durationMs");
    TagPropertyBuilder property2 = new TagPropertyBuilder();
    property2.tag(2);
    durationMsDescriptor = builder1.withProperty(property2.build()).build();
  }

  /**
   * The constructor is private, so the static INSTANCE is the only encoder ever created.
   */
  private TimingEventEncoder() {
  }

  @Override
  public final void encode(Object unused, Object objectEncoderContext) throws IOException {
    TimingEvent timingEvent = (TimingEvent) unused;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
