/*
 * A value object for a transport context, made through its nested Builder. The builder rejects a
 * null name or priority at once and will not build until both are set, while the payload may stay
 * null. equals and hashCode compare the name, the payload bytes by content and the priority, so
 * two contexts with equal arrays are equal.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

/**
 * The TransportContext its builder makes: a transport name, an optional payload and a priority,
 * equal to another with the same three.
 */
final class TransportContextImpl extends TransportContext {
    private final String transportName;
    @Nullable
    private final byte[] payload;
    private final Priority priority;

    private TransportContextImpl(String transportName, @Nullable byte[] payload, Priority priority) {
        this.transportName = transportName;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Nullable
    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TransportContext is accepted, not only this class; the comparison goes through its
        // getters.
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) o;
        // Arrays.equals compares contents and treats two null payloads as equal.
        return transportName.equals(that.getTransportName())
                && Arrays.equals(payload, that.getPayload())
                && priority.equals(that.getPriority());
    }

    @Override
    public int hashCode() {
        // Combines the three hashes by multiplying by 1000003 and XOR-ing in the next one. This
        // agrees with equals, since Arrays.hashCode hashes the payload by content and gives 0 for
        // null.
        return ((transportName.hashCode() * 1000003) ^ Arrays.hashCode(payload)) * 1000003 ^ priority.hashCode();
    }

    static final class Builder extends TransportContext.TransportContextBuilder {
        private String transportName;
        private byte[] payload;
        private Priority priority;

        @Override
        public TransportContext.TransportContextBuilder setTransportName(String transportName) {
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            this.transportName = transportName;
            return this;
        }

        @Override
        public TransportContext.TransportContextBuilder setPayload(@Nullable byte[] payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public TransportContext.TransportContextBuilder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public TransportContext build() {
            if (transportName == null || priority == null) {
                // The message lists every missing field, for example "Missing required properties:
                // transportName priority" when neither was set.
                throw new IllegalStateException("Missing required properties:"
                        + (transportName == null ? " transportName" : "") + (priority == null ? " priority" : ""));
            }
            return new TransportContextImpl(transportName, payload, priority);
        }
    }
}
