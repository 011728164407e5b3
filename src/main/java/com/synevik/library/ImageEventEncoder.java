/*
 * Singleton ObjectEncoder for ImageEvent that prepares four field descriptors, errorCode,
 * isColdCall, imageInfo and options. Each carries a property built with tags 1, 2, 3 and 4 in that
 * order.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ImageEventEncoder implements ObjectEncoder<ImageEvent> {
    /**
     * The only instance. The private constructor stops other instances being created, so every
     * caller shares INSTANCE.
     */
    static final ImageEventEncoder INSTANCE = new ImageEventEncoder();

    private ImageEventEncoder() {
    }

    /**
     * Built once in the static initializer and never reassigned. Each pairs a field name with the
     * tag set on its own property builder.
     */
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor isColdCallDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ErrorCodePropertyBuilder errorCodePropertyBuilder = new ErrorCodePropertyBuilder();
        // The tag is set before build so the built property carries it. Each field uses a fresh
        // builder, so no tag value leaks between fields.
        errorCodePropertyBuilder.setTag(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodePropertyBuilder.build()).build();

        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        ErrorCodePropertyBuilder isColdCallPropertyBuilder = new ErrorCodePropertyBuilder();
        isColdCallPropertyBuilder.setTag(2);
        isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallPropertyBuilder.build()).build();

        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ErrorCodePropertyBuilder imageInfoPropertyBuilder = new ErrorCodePropertyBuilder();
        imageInfoPropertyBuilder.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoPropertyBuilder.build()).build();

        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ErrorCodePropertyBuilder optionsPropertyBuilder = new ErrorCodePropertyBuilder();
        optionsPropertyBuilder.setTag(4);
        optionsDescriptor = optionsBuilder.withProperty(optionsPropertyBuilder.build()).build();
    }

    @Override
    public final void encode(ImageEvent value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
