/*
 * Holds one shared ObjectEncoder instance and four field descriptors. The descriptors are
 * errorCode, isColdCall, imageInfo and detectorOptions, tagged 1 to 4, all built once in the
 * static initializer. The private constructor makes INSTANCE the only instance.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectionEventEncoder implements ObjectEncoder {
    /**
     * Created before the static block runs, because static initializers run in source order. The
     * constructor reads no descriptors, so creating it first does not matter.
     */
    static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor isColdCallDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor detectorOptionsDescriptor;

    private DetectionEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        DetectionEvent event = (DetectionEvent)value;
        ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
        throw null;
    }

    static {
        // Each descriptor follows the same steps: a named builder, a property carrying the field's
        // tag, then build. Changing a tag changes the number that field is written under.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ErrorCodePropertyBuilder errorCodeProperty = new ErrorCodePropertyBuilder();
        errorCodeProperty.setTag(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        ErrorCodePropertyBuilder isColdCallProperty = new ErrorCodePropertyBuilder();
        isColdCallProperty.setTag(2);
        isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallProperty.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ErrorCodePropertyBuilder imageInfoProperty = new ErrorCodePropertyBuilder();
        imageInfoProperty.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        ErrorCodePropertyBuilder detectorOptionsProperty = new ErrorCodePropertyBuilder();
        detectorOptionsProperty.setTag(4);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsProperty.build()).build();
    }
}
