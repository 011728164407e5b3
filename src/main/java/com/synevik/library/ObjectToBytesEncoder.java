/*
 * Serialises an object to a byte array by running a ProtoStreamEncoder over an in-memory stream.
 * The stream encoder is configured with the two maps and the ObjectEncoder supplied at
 * construction.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class ObjectToBytesEncoder {

    private final Map mapA;

    ObjectToBytesEncoder(Map a, Map b, ObjectEncoder e) {
        this.mapA = a;
        this.mapB = b;
        this.encoder = e;
    }

    private final Map mapB;
    private final ObjectEncoder encoder;

    @NonNull
    public final byte[] encode(@NonNull Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // Each call builds its own stream and its own stream encoder, so no encoding state
            // carries from one call to the next.
            new ProtoStreamEncoder(byteArrayOutputStream, this.mapA, this.mapB, this.encoder).encode(obj);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
