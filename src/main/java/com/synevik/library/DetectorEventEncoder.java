/*
 * Serializes a DetectorEvent through the Firebase encoders ObjectEncoder interface, with one
 * shared instance and four field descriptors built once when the class loads. Each descriptor
 * pairs a field name with a property from ErrorCodePropertyBuilder that carries a numeric tag, 1
 * through 4. The encode method receives the event and the encoder context as untyped arguments and
 * casts them to their expected types.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectorEventEncoder implements ObjectEncoder {
    /**
     * Only instance, because the constructor is private, so callers register and reuse this object
     * instead of creating their own.
     */
    static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
    private static final FieldDescriptor durationMsField;
    private static final FieldDescriptor detectorOptionsField;
    private static final FieldDescriptor eventTypeField;
    private static final FieldDescriptor errorCodeField;

    static {
        // Each field gets a fresh ErrorCodePropertyBuilder, and the tags 1 to 4 follow the order
        // durationMs, detectorOptions, eventType, errorCode.
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        ErrorCodePropertyBuilder durationMsProperty = new ErrorCodePropertyBuilder();
        durationMsProperty.setTag(1);
        durationMsField = durationMsBuilder.withProperty(durationMsProperty.build()).build();
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        ErrorCodePropertyBuilder detectorOptionsProperty = new ErrorCodePropertyBuilder();
        detectorOptionsProperty.setTag(2);
        detectorOptionsField = detectorOptionsBuilder.withProperty(detectorOptionsProperty.build()).build();
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        ErrorCodePropertyBuilder eventTypeProperty = new ErrorCodePropertyBuilder();
        eventTypeProperty.setTag(3);
        eventTypeField = eventTypeBuilder.withProperty(eventTypeProperty.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ErrorCodePropertyBuilder errorCodeProperty = new ErrorCodePropertyBuilder();
        errorCodeProperty.setTag(4);
        errorCodeField = errorCodeBuilder.withProperty(errorCodeProperty.build()).build();
    }

    private DetectorEventEncoder()
    {
    }

    /**
     * The first argument is cast to DetectorEvent and the second to ObjectEncoderContext, so an
     * argument of any other type fails with ClassCastException before anything is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException
    {
        DetectorEvent detectorEvent = (DetectorEvent)obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj2;
        throw null;
    }
}
