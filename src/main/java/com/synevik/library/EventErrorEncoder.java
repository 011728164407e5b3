/*
 * Firebase ObjectEncoder singleton for EventError, with field descriptors for eventType and
 * errorCode built once in the static initializer.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class EventErrorEncoder implements ObjectEncoder {
  static final EventErrorEncoder INSTANCE = new EventErrorEncoder();
  private static final FieldDescriptor eventTypeDescriptor;
  private static final FieldDescriptor errorCodeDescriptor;

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("eventType");
    ErrorCodePropertyBuilder property = new ErrorCodePropertyBuilder();
    property.tag(1);
    eventTypeDescriptor = builder.withProperty(property.build()).build();
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder("errorCode");
    ErrorCodePropertyBuilder property2 = new ErrorCodePropertyBuilder();
    property2.tag(2);
    errorCodeDescriptor = builder1.withProperty(property2.build()).build();
  }

  /**
   * The constructor is private, so INSTANCE is the only encoder.
   */
  private EventErrorEncoder() {
  }

  @Override
  public final void encode(Object unused, Object objectEncoderContext) throws IOException {
    EventError eventError = (EventError) unused;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
