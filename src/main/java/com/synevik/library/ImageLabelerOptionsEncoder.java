/*
 * Describes how image labeler options map to an encoded record with three fields: maxLabels under
 * tag 1, confidenceThreshold under tag 2 and customLocalModelOptions under tag 3. Each field gets
 * a descriptor built once in the static initializer from its name and a protobuf property holding
 * its tag. The private constructor leaves INSTANCE as the only encoder object.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ImageLabelerOptionsEncoder implements ObjectEncoder {
  static final ImageLabelerOptionsEncoder INSTANCE = new ImageLabelerOptionsEncoder();
  
  private static final FieldDescriptor MAX_LABELS_DESCRIPTOR;
  
  private static final FieldDescriptor CONFIDENCE_THRESHOLD_DESCRIPTOR;
  
  private static final FieldDescriptor CUSTOM_LOCAL_MODEL_OPTIONS_DESCRIPTOR;

  static {
    // Each builder pairs a field name with a tag. Tags must stay unique and stable, because
    // decoders match fields by tag number rather than by name.
    FieldDescriptor.Builder maxLabelsBuilder = FieldDescriptor.builder("maxLabels");
    ProtobufPropertyBuilder maxLabelsProperty = new ProtobufPropertyBuilder();
    maxLabelsProperty.setTag(1);
    MAX_LABELS_DESCRIPTOR = maxLabelsBuilder.withProperty(maxLabelsProperty.build()).build();
    FieldDescriptor.Builder confidenceThresholdBuilder = FieldDescriptor.builder("confidenceThreshold");
    ProtobufPropertyBuilder confidenceThresholdProperty = new ProtobufPropertyBuilder();
    confidenceThresholdProperty.setTag(2);
    CONFIDENCE_THRESHOLD_DESCRIPTOR = confidenceThresholdBuilder.withProperty(confidenceThresholdProperty.build()).build();
    FieldDescriptor.Builder customLocalModelOptionsBuilder = FieldDescriptor.builder("customLocalModelOptions");
    ProtobufPropertyBuilder customLocalModelOptionsProperty = new ProtobufPropertyBuilder();
    customLocalModelOptionsProperty.setTag(3);
    CUSTOM_LOCAL_MODEL_OPTIONS_DESCRIPTOR = customLocalModelOptionsBuilder.withProperty(customLocalModelOptionsProperty.build()).build();
  }
  
  @Override
  public final void encode(Object value, Object target) throws IOException {
    // These casts throw ClassCastException if the caller passes another type.
    ImageLabelerOptionsData options = (ImageLabelerOptionsData) value;
    ObjectEncoderContext context = (ObjectEncoderContext) target;
    throw null;
  }

  /**
   * Private, so callers share INSTANCE.
   */
  private ImageLabelerOptionsEncoder() {}
}
