/*
 * A single shared ObjectEncoder for UseCases values from Firebase's encoders library, whose static
 * block prepares one field descriptor, useCases, tagged 1 through FieldTagBuilder.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class UseCasesEncoder2 implements ObjectEncoder {
  /**
   * Created before the static block assigns the descriptor, which is harmless because the private
   * constructor never reads it.
   */
  static final UseCasesEncoder2 INSTANCE = new UseCasesEncoder2();
  private static final FieldDescriptor useCasesDescriptor;

  private UseCasesEncoder2() {}

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    UseCases useCases = (UseCases) o;
    ObjectEncoderContext context = (ObjectEncoderContext) o2;
    throw null;
  }

  static {
    FieldDescriptor.Builder useCasesBuilder = FieldDescriptor.builder("useCases");
    FieldTagBuilder useCasesTag = new FieldTagBuilder();
    useCasesTag.tag(1);
    useCasesDescriptor = useCasesBuilder.withProperty(useCasesTag.build()).build();
  }
}
