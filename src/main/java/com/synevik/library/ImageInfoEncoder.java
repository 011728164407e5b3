/*
 * Firebase ObjectEncoder singleton for ImageInfoEvent, whose static initializer builds three named
 * field descriptors, each holding a tag property.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ImageInfoEncoder implements ObjectEncoder {
  static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();
  private static final FieldDescriptor inferenceCommonLogEventDescriptor;
  private static final FieldDescriptor optionsDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
    ErrorCodePropertyBuilder property = new ErrorCodePropertyBuilder();
    property.tag(1);
    inferenceCommonLogEventDescriptor = builder.withProperty(property.build()).build();
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder("options");
    ErrorCodePropertyBuilder property2 = new ErrorCodePropertyBuilder();
    property2.tag(2);
    optionsDescriptor = builder1.withProperty(property2.build()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
    ErrorCodePropertyBuilder property3 = new ErrorCodePropertyBuilder();
    property3.tag(3);
    imageInfoDescriptor = builder2.withProperty(property3.build()).build();
  }

  /**
   * The private constructor leaves INSTANCE as the sole encoder. It runs before the static block,
   * which does no harm because it touches no descriptor.
   */
  private ImageInfoEncoder() {
  }

  @Override
  public final void encode(Object unused, Object objectEncoderContext) throws IOException {
    ImageInfoEvent imageEvent = (ImageInfoEvent) unused;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
