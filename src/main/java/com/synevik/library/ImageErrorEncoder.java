/*
 * Shared ObjectEncoder instance for ImageErrorEvent values, with three FieldDescriptors built at
 * class load through TagPropertyBuilder: errorCode, imageInfo and isColdCall, given tags 1, 2 and
 * 3. The private constructor makes INSTANCE the only instance this class creates.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link ImageErrorEvent}.
 *
 */
final class ImageErrorEncoder implements ObjectEncoder
{
  static final ImageErrorEncoder INSTANCE = new ImageErrorEncoder();
  
  private static final FieldDescriptor errorCodeDescriptor;
  
  private static final FieldDescriptor imageInfoDescriptor;
  
  private static final FieldDescriptor isColdCallDescriptor;
  
  @Override
  public final void encode(Object value, Object contextObject) throws IOException {
      // A value of another type fails this cast with ClassCastException.
      ImageErrorEvent event = (ImageErrorEvent) value;
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
      // encoding is not supported here; always fails
      throw null;
  }
  
  static {
      // Each descriptor repeats the same steps: name the field, set its tag on a fresh property
      // builder, then attach the built property; tags run 1 to 3 in declaration order.
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      TagPropertyBuilder errorCodeProperty = new TagPropertyBuilder();
      errorCodeProperty.setTag(1);
      errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
      FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
      TagPropertyBuilder imageInfoProperty = new TagPropertyBuilder();
      imageInfoProperty.setTag(2);
      imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
      FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
      TagPropertyBuilder isColdCallProperty = new TagPropertyBuilder();
      isColdCallProperty.setTag(3);
      isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallProperty.build()).build();
  }
  
  private ImageErrorEncoder()
  {
  }
}
