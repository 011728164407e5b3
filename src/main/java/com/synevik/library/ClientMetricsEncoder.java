/*
 * Holds one shared Firebase ObjectEncoder for ClientMetrics values, together with three field
 * descriptors built once when the class loads. Each descriptor names a field and attaches a
 * property built by ErrorCodePropertyBuilder that carries that field's tag. The private
 * constructor leaves INSTANCE as the only instance.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ClientMetricsEncoder implements ObjectEncoder {
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor durationMsDescriptor;


    static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        // Tags are 1 for options, 2 for errorCode and 3 for durationMs; each descriptor gets its
        // own fresh ErrorCodePropertyBuilder, so no property object is shared between descriptors.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        ErrorCodePropertyBuilder propertyBuilder = new ErrorCodePropertyBuilder();
        propertyBuilder.setTag(1);
        optionsDescriptor = builder.withProperty(propertyBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        ErrorCodePropertyBuilder propertyBuilder2 = new ErrorCodePropertyBuilder();
        propertyBuilder2.setTag(2);
        errorCodeDescriptor = builder2.withProperty(propertyBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("durationMs");
        ErrorCodePropertyBuilder propertyBuilder3 = new ErrorCodePropertyBuilder();
        propertyBuilder3.setTag(3);
        durationMsDescriptor = builder3.withProperty(propertyBuilder3.build()).build();
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        ClientMetrics clientMetrics = (ClientMetrics) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    private ClientMetricsEncoder() {
    }
}
