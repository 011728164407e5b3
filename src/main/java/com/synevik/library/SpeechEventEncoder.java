/*
 * Firebase ObjectEncoder singleton for LanguageEvent. It declares field descriptors built with
 * ProtoBuilder, but its encode method writes none of them.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class SpeechEventEncoder implements ObjectEncoder {
  static final SpeechEventEncoder INSTANCE = new SpeechEventEncoder();
  private static final FieldDescriptor languageDescriptor;
  private static final FieldDescriptor durationDescriptor;
  private static final FieldDescriptor errorCodeDescriptor;

  static {
    // Each descriptor pairs a field name with a tag: language is 1, durationMs is 2 and errorCode
    // is 3.
    FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder("language");
    ProtoBuilder languageProperty = new ProtoBuilder();
    languageProperty.setTag(1);
    languageDescriptor = languageBuilder.withProperty(languageProperty.build()).build();
    FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
    ProtoBuilder durationProperty = new ProtoBuilder();
    durationProperty.setTag(2);
    durationDescriptor = durationBuilder.withProperty(durationProperty.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoBuilder errorCodeProperty = new ProtoBuilder();
    errorCodeProperty.setTag(3);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
  }

  private SpeechEventEncoder() {}

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // The casts run before the throw, so wrong argument types fail with ClassCastException
    // instead.
    LanguageEvent event = (LanguageEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Encoding is not supported; always throws.
    throw null;
  }
}
