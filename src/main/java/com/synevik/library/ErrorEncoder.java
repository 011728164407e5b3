/*
 * Shared ObjectEncoder instance for ErrorEvent values, with an errorCode FieldDescriptor built at
 * class load from a property given tag 1. The private constructor makes INSTANCE the only instance
 * this class creates.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link ErrorEvent}.
 *
 */
final class ErrorEncoder implements ObjectEncoder
{
  static final ErrorEncoder INSTANCE = new ErrorEncoder();
  
  private static final FieldDescriptor errorCodeDescriptor;
  
  @Override
  public final void encode(Object value, Object contextObject) throws IOException {
    // A value that is not an ErrorEvent fails this cast with ClassCastException.
    ErrorEvent event = (ErrorEvent) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
    // encoding is not supported here; always fails
    throw null;
  }
  
  static {
    // Static initializers run in textual order, so INSTANCE exists before this block; its empty
    // constructor reads no descriptor.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldPropertyBuilder errorCodeProperty = new FieldPropertyBuilder();
    errorCodeProperty.setTag(1);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
  }
  
  private ErrorEncoder()
  {
  }
}
