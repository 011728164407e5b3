/*
 * Shared ObjectEncoder instance for VisionEvent values. At class load it builds four
 * FieldDescriptors through FieldPropertyBuilder: errorCode with tag 1, isColdCall with tag 2,
 * imageInfo with tag 3 and detectorOptions with tag 4. The private constructor makes INSTANCE the
 * only instance this class creates.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Field encoder for {@link VisionEvent}
 *
 */
final class VisionEventEncoder implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the descriptors;
     * its empty constructor reads none of them.
     */
    static final VisionEventEncoder INSTANCE = new VisionEventEncoder();
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor isColdCallDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor detectorOptionsDescriptor;

    static {
        // Each descriptor takes the field name, then a fresh property builder with its tag, and
        // attaches the built property before build.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldPropertyBuilder errorCodeProperty = new FieldPropertyBuilder();
        errorCodeProperty.setTag(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
        // Tag numbers belong to this descriptor set; the same field name carries another number in
        // a different encoder, such as isColdCall with tag 3 for image errors.
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        FieldPropertyBuilder isColdCallProperty = new FieldPropertyBuilder();
        isColdCallProperty.setTag(2);
        isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallProperty.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        FieldPropertyBuilder imageInfoProperty = new FieldPropertyBuilder();
        imageInfoProperty.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.build()).build();
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        FieldPropertyBuilder detectorOptionsProperty = new FieldPropertyBuilder();
        detectorOptionsProperty.setTag(4);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsProperty.build()).build();
    }

    private VisionEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object contextObject) throws IOException {
        // A value that is not a VisionEvent fails this cast with ClassCastException.
        VisionEvent event = (VisionEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        // encoding is not supported here; always fails
        throw null;
    }
}
