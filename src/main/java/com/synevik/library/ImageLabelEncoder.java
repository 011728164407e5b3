/*
 * Serializes an ImageLabel through the Firebase encoders ObjectEncoder interface, with one shared
 * instance and four field descriptors built once when the class loads. Each descriptor pairs a
 * field name with a property from ProtoPropertyBuilder2 that carries a numeric tag, 1 through 4.
 * The encode method receives the label and the encoder context as untyped arguments and casts them
 * to their expected types.
 */
package com.synevik.library;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ImageLabelEncoder implements ObjectEncoder {
    /**
     * Only instance, because the constructor is private, so callers register and reuse this
     * object.
     */
    static final ImageLabelEncoder INSTANCE = new ImageLabelEncoder();
    private static final FieldDescriptor categoryField;
    private static final FieldDescriptor classificationConfidenceField;
    private static final FieldDescriptor trackingIdField;
    private static final FieldDescriptor labelCountField;

    static {
        // Each field gets a fresh ProtoPropertyBuilder2, and the tags 1 to 4 follow the order
        // category, classificationConfidence, trackingId, labelCount.
        FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
        ProtoPropertyBuilder2 categoryProperty = new ProtoPropertyBuilder2();
        categoryProperty.setTag(1);
        categoryField = categoryBuilder.withProperty(categoryProperty.build()).build();
        FieldDescriptor.Builder classificationConfidenceBuilder = FieldDescriptor.builder("classificationConfidence");
        ProtoPropertyBuilder2 classificationConfidenceProperty = new ProtoPropertyBuilder2();
        classificationConfidenceProperty.setTag(2);
        classificationConfidenceField = classificationConfidenceBuilder.withProperty(classificationConfidenceProperty.build()).build();
        FieldDescriptor.Builder trackingIdBuilder = FieldDescriptor.builder("trackingId");
        ProtoPropertyBuilder2 trackingIdProperty = new ProtoPropertyBuilder2();
        trackingIdProperty.setTag(3);
        trackingIdField = trackingIdBuilder.withProperty(trackingIdProperty.build()).build();
        FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
        ProtoPropertyBuilder2 labelCountProperty = new ProtoPropertyBuilder2();
        labelCountProperty.setTag(4);
        labelCountField = labelCountBuilder.withProperty(labelCountProperty.build()).build();
    }

    private ImageLabelEncoder()
    {
    }

    /**
     * The first argument is cast to ImageLabel and the second to ObjectEncoderContext, so an
     * argument of any other type fails with ClassCastException before any output.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException
    {
        ImageLabel imageLabel = (ImageLabel)obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj2;
        throw null;
    }
}
