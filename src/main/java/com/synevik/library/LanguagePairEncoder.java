/*
 * Firebase encoders ObjectEncoder for TranslationLanguagePair: descriptors for sourceLanguage and
 * targetLanguage are built once in the static initializer with tags 1 and 2 through
 * ProtoPropertyBuilder, and the private constructor leaves INSTANCE as the only encoder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LanguagePairEncoder implements ObjectEncoder {
  static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

  private static final FieldDescriptor sourceLanguageDescriptor;
  private static final FieldDescriptor targetLanguageDescriptor;

  static {
    // Tags follow declaration order: sourceLanguage gets 1 and targetLanguage gets 2.
    FieldDescriptor.Builder sourceLanguageBuilder = FieldDescriptor.builder("sourceLanguage");
    ProtoPropertyBuilder sourceLanguageProperty = new ProtoPropertyBuilder();
    sourceLanguageProperty.tag(1);
    sourceLanguageDescriptor = sourceLanguageBuilder.withProperty(sourceLanguageProperty.build()).build();
    FieldDescriptor.Builder targetLanguageBuilder = FieldDescriptor.builder("targetLanguage");
    ProtoPropertyBuilder targetLanguageProperty = new ProtoPropertyBuilder();
    targetLanguageProperty.tag(2);
    targetLanguageDescriptor = targetLanguageBuilder.withProperty(targetLanguageProperty.build()).build();
  }

  private LanguagePairEncoder() {}

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    // The casts throw ClassCastException unless the arguments are a TranslationLanguagePair and an
    // ObjectEncoderContext.
    TranslationLanguagePair translationLanguagePair = (TranslationLanguagePair) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;

    throw null;
  }
}
