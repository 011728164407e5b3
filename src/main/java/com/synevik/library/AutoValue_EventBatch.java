/*
 * Holds a batch of transport events and optional extra bytes. Two batches count as equal when
 * their events are equal and their extras have the same bytes. The nested Builder checks that
 * events are present before build creates an instance, and that is the only way to make one.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.android.datatransport.runtime.EventInternal;

import java.util.Arrays;

/**
 * The EventBatch its builder makes: the events and optional extras, equal to another with the
 * same two.
 */
final class AutoValue_EventBatch extends EventBatch {
    private final Iterable<EventInternal> events;
    @Nullable
    private final byte[] extras;

    private AutoValue_EventBatch(Iterable<EventInternal> events, @Nullable byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable<EventInternal> getEvents() {
        return events;
    }

    @Nullable
    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked against any EventBatch, not just this class, through its getters.
        if (!(o instanceof EventBatch)) {
            return false;
        }
        EventBatch that = (EventBatch) o;
        // Arrays.equals compares the extras by content, so two different arrays with the same
        // bytes count as equal. A null array equals only another null array.
        return events.equals(that.getEvents()) && Arrays.equals(extras, that.getExtras());
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode(null) is 0, so a batch without extras hashes to events.hashCode() *
        // 1000003. This matches the content-based equals.
        return (events.hashCode() * 1000003) ^ Arrays.hashCode(extras);
    }

    static final class Builder extends EventBatch.Builder {
        private Iterable<EventInternal> events;
        private byte[] extras;

        @Override
        public EventBatch.Builder setEvents(Iterable<EventInternal> events) {
            // Null events are refused right away. extras may stay null.
            if (events == null) {
                throw new NullPointerException("Null events");
            }
            this.events = events;
            return this;
        }

        @Override
        public EventBatch.Builder setExtras(@Nullable byte[] extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public EventBatch build() {
            // Fails if setEvents was never called.
            if (events == null) {
                throw new IllegalStateException("Missing required properties: events");
            }
            return new AutoValue_EventBatch(events, extras);
        }
    }
}
