/*
 * Singleton Firebase ObjectEncoder for DetectionEvent that declares three field descriptors:
 * detectorOptions, errorCode and durationMs. The static block builds them in that order, each from
 * its name plus a property made by its own fresh ProtoPropertyBuilder2, which is given 1, 2 and 3
 * respectively, so the numbers follow the declaration order.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectionEventEncoder2 implements ObjectEncoder<DetectionEvent> {
    static final DetectionEventEncoder2 INSTANCE = new DetectionEventEncoder2();
    private static final FieldDescriptor detectorOptionsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor durationDescriptor;

    /**
     * Private, so INSTANCE is the only instance and other code shares it.
     */
    private DetectionEventEncoder2() {

    }

    @Override
    public final void encode(DetectionEvent detectionEvent, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }

    static {
        FieldDescriptor.Builder forField1 = FieldDescriptor.builder("detectorOptions");
        ProtoPropertyBuilder2 protoPropertyBuilder3 = new ProtoPropertyBuilder2();
        protoPropertyBuilder3.a(1);
        detectorOptionsDescriptor = forField1.withProperty(protoPropertyBuilder3.b()).build();
        FieldDescriptor.Builder forField4 = FieldDescriptor.builder("errorCode");
        ProtoPropertyBuilder2 protoPropertyBuilder5 = new ProtoPropertyBuilder2();
        protoPropertyBuilder5.a(2);
        errorCodeDescriptor = forField4.withProperty(protoPropertyBuilder5.b()).build();
        // The descriptor's name is the string durationMs; the Java field name durationDescriptor
        // plays no part in encoding.
        FieldDescriptor.Builder forField6 = FieldDescriptor.builder("durationMs");
        ProtoPropertyBuilder2 protoPropertyBuilder7 = new ProtoPropertyBuilder2();
        protoPropertyBuilder7.a(3);
        durationDescriptor = forField6.withProperty(protoPropertyBuilder7.b()).build();
    }
}
