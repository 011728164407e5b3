/*
 * Firebase ObjectEncoder for InferenceLogEvent values, shared through the single INSTANCE because
 * the constructor is private. A static initializer builds one FieldDescriptor per field, each with
 * its name and a tag set through ProtoPropertyBuilder2: inferenceCommonLogEvent gets 1, options
 * gets 2 and imageInfo gets 3.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder5 implements ObjectEncoder {
   static final InferenceEventEncoder5 INSTANCE = new InferenceEventEncoder5();
   private static final FieldDescriptor imageInfoDescriptor;
   private static final FieldDescriptor inferenceCommonLogEventDescriptor;
   private static final FieldDescriptor optionsDescriptor;

   static {
      // Runs once at class load, so the three descriptors exist before INSTANCE is reached; each
      // builder gets its name first, then its tag property, then build().
      FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
      ProtoPropertyBuilder2 inferenceCommonLogEventProperty = new ProtoPropertyBuilder2();
      inferenceCommonLogEventProperty.tag(1);
      inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventProperty.build()).build();
      FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
      ProtoPropertyBuilder2 optionsProperty = new ProtoPropertyBuilder2();
      optionsProperty.tag(2);
      optionsDescriptor = optionsBuilder.withProperty(optionsProperty.build()).build();
      FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
      ProtoPropertyBuilder2 imageInfoProperty = new ProtoPropertyBuilder2();
      imageInfoProperty.tag(3);
      imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both arguments arrive untyped and are cast, so a value that is not an InferenceLogEvent or
      // a context that is not an ObjectEncoderContext raises ClassCastException.
      InferenceLogEvent event = (InferenceLogEvent)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }

   /**
    * Private, so INSTANCE is the only instance.
    */
   private InferenceEventEncoder5() {
   }
}
