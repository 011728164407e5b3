/*
 * Singleton Firebase ObjectEncoder for IdentifiedLanguage with a single field descriptor named
 * identifiedLanguage. The static block builds that descriptor from the field name plus a property
 * made by a ProtoPropertyBuilder2 given the number 1.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for encoding {@link IdentifiedLanguage}.
 */
final class IdentifiedLanguageEncoder implements ObjectEncoder<IdentifiedLanguage> {
  static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

  private static final FieldDescriptor identifiedLanguageDescriptor;

  static {
    FieldDescriptor.Builder forField = FieldDescriptor.builder("identifiedLanguage");
    ProtoPropertyBuilder2 protoPropertyBuilder = new ProtoPropertyBuilder2();
    protoPropertyBuilder.a(1);
    identifiedLanguageDescriptor = forField.withProperty(protoPropertyBuilder.b()).build();
  }

  /**
   * Private, so INSTANCE is the only instance and all callers share it.
   */
  private IdentifiedLanguageEncoder() {
  }

  @Override
  public final void encode(IdentifiedLanguage identifiedLanguage, ObjectEncoderContext objectEncoderContext)
      throws IOException {
    throw null;
  }
}
