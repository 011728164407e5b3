/*
 * Provides one shared encoder for MetricResult, reachable through INSTANCE because the constructor
 * is private. A static block builds two field descriptors, metric and result, each carrying a
 * property from ErrorCodePropertyBuilder, tagged 1 and 2 in that order.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class MetricResultEncoder implements ObjectEncoder<MetricResult> {

    static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    @Override
    public final void encode(MetricResult value, ObjectEncoderContext context) throws IOException {
        throw null;
    }

    private static final FieldDescriptor metricDescriptor;
    private static final FieldDescriptor resultDescriptor;

    static {
        // The builder and property variables are reused for the second descriptor, so the first
        // descriptor must be built before they are reassigned.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("metric");
        ErrorCodePropertyBuilder property = new ErrorCodePropertyBuilder();
        property.setTag(1);
        builder = builder.withProperty(property.build());
        metricDescriptor = builder.build();
        builder = FieldDescriptor.builder("result");
        property = new ErrorCodePropertyBuilder();
        property.setTag(2);
        builder = builder.withProperty(property.build());
        resultDescriptor = builder.build();
    }

    private MetricResultEncoder() {
    }
}
