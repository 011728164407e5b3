package com.synevik.library;

import java.util.Set;

/**
 * Hands out DefaultTransport listeners only for encodings listed in the set given at construction,
 * and rejects any other encoding with an exception.
 */
final class EncodingTransportFactory implements TransportFactory {
    private final Set<Encoding> encodings;
    private final Encoder encoder;
    private final TransportContext transportFactory;

    EncodingTransportFactory(Set<Encoding> encodings, TransportContext transportContext, Encoder encoder) {
        this.encodings = encodings;
        this.transportFactory = transportContext;
        this.encoder = encoder;
    }

    @Override
    public <T> TaskListener<T> createTransport(String name, Class<T> payloadType, Encoding encoding, Mapper<T, byte[]> mapper) {
        // Membership is tested with the set's own contains, so the Encoding type's equality
        // decides which encodings match.
        if (this.encodings.contains(encoding)) {
            return new DefaultTransport<>(this.transportFactory, name, encoding, mapper, this.encoder);
        }
        // The error message lists the requested encoding together with the whole supported set.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.encodings}));
    }
}
