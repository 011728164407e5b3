/*
 * Firebase ObjectEncoder singleton for UseCasesInfo that declares a single useCases field
 * descriptor with tag 1. The descriptor is built once in the static initializer, before INSTANCE
 * is used.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class UseCasesEncoder implements ObjectEncoder {
    static final UseCasesEncoder INSTANCE = new UseCasesEncoder();

    private static final FieldDescriptor USE_CASES_DESCRIPTOR;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("useCases");
        ProtoPropertyBuilder propertyBuilder = new ProtoPropertyBuilder();
        // The tag is attached to the descriptor as a property, giving useCases field number 1.
        propertyBuilder.setTag(1);
        USE_CASES_DESCRIPTOR = builder.withProperty(propertyBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        UseCasesInfo useCases = (UseCasesInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;

        throw null;
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private UseCasesEncoder() {
    }
}
