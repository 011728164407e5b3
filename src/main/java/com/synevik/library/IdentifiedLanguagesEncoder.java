/*
 * Declares how language-identification data maps to an encoded record with one field,
 * identifiedLanguages, under protobuf tag 1. The descriptor is built once in the static
 * initializer. Callers use the single INSTANCE.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class IdentifiedLanguagesEncoder implements ObjectEncoder {
  static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();
  
  private static final FieldDescriptor IDENTIFIED_LANGUAGES_DESCRIPTOR;

  static {
    // The field name and tag 1 together identify this field in the encoded output.
    FieldDescriptor.Builder identifiedLanguagesBuilder = FieldDescriptor.builder("identifiedLanguages");
    ProtobufPropertyBuilder identifiedLanguagesProperty = new ProtobufPropertyBuilder();
    identifiedLanguagesProperty.setTag(1);
    IDENTIFIED_LANGUAGES_DESCRIPTOR = identifiedLanguagesBuilder.withProperty(identifiedLanguagesProperty.build()).build();
  }
  
  @Override
  public final void encode(Object value, Object target) throws IOException {
    // A value or target of the wrong type throws ClassCastException here.
    IdentifiedLanguagesData languages = (IdentifiedLanguagesData) value;
    ObjectEncoderContext context = (ObjectEncoderContext) target;
    throw null;
  }

  private IdentifiedLanguagesEncoder() {}
}
