/*
 * Shared ObjectEncoder instance for InferenceStats values, with three FieldDescriptors built once
 * at class load through TagPropertyBuilder: logEventKey with tag 1, eventCount with tag 2 and
 * inferenceDurationStats with tag 3. Its private constructor makes INSTANCE the only instance this
 * class creates.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link InferenceStats}.
 *
 */
final class InferenceStatsEncoder implements ObjectEncoder
{
  /**
   * Created before the static block runs, since static initializers execute in textual order; the
   * empty constructor needs no descriptor.
   */
  static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();
  
  private static final FieldDescriptor logEventKeyDescriptor;
  
  private static final FieldDescriptor eventCountDescriptor;
  
  private static final FieldDescriptor inferenceDurationStatsDescriptor;
  
  @Override
  public final void encode(Object value, Object contextObject) throws IOException {
    // Any value other than an InferenceStats fails this cast with ClassCastException.
    InferenceStats stats = (InferenceStats) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
    // encoding is not supported here; always fails
    throw null;
  }
  
  static {
    // Each descriptor is built the same way: field name first, then a fresh property builder given
    // the tag, then the built property attached.
    FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    TagPropertyBuilder logEventKeyProperty = new TagPropertyBuilder();
    logEventKeyProperty.setTag(1);
    logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyProperty.build()).build();
    FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
    TagPropertyBuilder eventCountProperty = new TagPropertyBuilder();
    eventCountProperty.setTag(2);
    eventCountDescriptor = eventCountBuilder.withProperty(eventCountProperty.build()).build();
    FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
    TagPropertyBuilder inferenceDurationStatsProperty = new TagPropertyBuilder();
    inferenceDurationStatsProperty.setTag(3);
    inferenceDurationStatsDescriptor = inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsProperty.build()).build();
  }
  
  private InferenceStatsEncoder()
  {
  }
}
