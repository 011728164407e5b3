/*
 * Firebase encoders ObjectEncoder for ModelLanguageInfo with one descriptor, modelLanguage, tagged
 * 1 through ProtoPropertyBuilder and built once in the static initializer; INSTANCE is the only
 * instance.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ModelLanguageEncoder implements ObjectEncoder {
  static final ModelLanguageEncoder INSTANCE = new ModelLanguageEncoder();

  private static final FieldDescriptor modelLanguageDescriptor;

  static {
    FieldDescriptor.Builder modelLanguageBuilder = FieldDescriptor.builder("modelLanguage");
    ProtoPropertyBuilder modelLanguageProperty = new ProtoPropertyBuilder();
    modelLanguageProperty.tag(1);
    modelLanguageDescriptor = modelLanguageBuilder.withProperty(modelLanguageProperty.build()).build();
  }

  private ModelLanguageEncoder() {}

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    // The casts throw ClassCastException for any other argument types.
    ModelLanguageInfo modelLanguageInfo = (ModelLanguageInfo) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;

    throw null;
  }
}
