/*
 * Firebase ObjectEncoder singleton for DetectorEvent values. Its static block builds three field
 * descriptors, detectorOptions, eventType and errorCode, each carrying a property from its own
 * ProtoPropertyBuilder2 with tags 1, 2 and 3 in that order.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectorEventEncoder2 implements ObjectEncoder {
    static final DetectorEventEncoder2 INSTANCE = new DetectorEventEncoder2();
    private static final FieldDescriptor detectorOptionsDescriptor;
    private static final FieldDescriptor eventTypeDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    static {
        // A new ProtoPropertyBuilder2 is made for each descriptor rather than reused, and the tags
        // 1 to 3 do not repeat within this encoder.
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        ProtoPropertyBuilder2 detectorOptionsProperty = new ProtoPropertyBuilder2();
        detectorOptionsProperty.tag(1);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsProperty.build()).build();
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        ProtoPropertyBuilder2 eventTypeProperty = new ProtoPropertyBuilder2();
        eventTypeProperty.tag(2);
        eventTypeDescriptor = eventTypeBuilder.withProperty(eventTypeProperty.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoPropertyBuilder2 errorCodeProperty = new ProtoPropertyBuilder2();
        errorCodeProperty.tag(3);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
    }

    private DetectorEventEncoder2() {
    }

    /**
     * Casts the value to DetectorEvent and the context to ObjectEncoderContext; any other argument
     * type raises ClassCastException.
     */
    @Override
    public void encode(Object value, Object encoderContext) throws IOException {
        DetectorEvent event = (DetectorEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
