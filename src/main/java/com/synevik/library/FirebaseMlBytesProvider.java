/*
 * Supplies, on each get call, a new transport named "FIREBASE_ML_SDK" that sends byte-array
 * payloads with the "json" encoding through the given TransportFactory.
 */
package com.synevik.library;

import com.google.firebase.inject.Provider;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;

public final class FirebaseMlBytesProvider implements Provider {
    public final TransportFactory transportFactory;

    public FirebaseMlBytesProvider(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        TransportFactory transportFactory = this.transportFactory;
        Encoding encoding = Encoding.of("json");
        // The shared mapper instance is used to turn each byte[] payload into the bytes that the
        // transport sends.
        ByteArrayMapper bytesTransform = ByteArrayMapper.INSTANCE;
        return transportFactory.getTransport("FIREBASE_ML_SDK", byte[].class, encoding, bytesTransform);
    }
}
