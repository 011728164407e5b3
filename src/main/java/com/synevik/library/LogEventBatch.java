/*
 * Immutable batch made of a request id and a list of log events, built through a Builder and
 * annotated for protobuf encoding with the request id as tag 1 and the events as tag 2.
 */
package com.synevik.library;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogEventBatch {
    /**
     * Built with an empty request id and an empty event list.
     */
    private static final LogEventBatch DEFAULT_INSTANCE = newBuilder().build();
    private final String requestId;
    private final List<LogEvent2> logEvents;

    public static final class Builder {
        private List<LogEvent2> logEvents = new ArrayList<>();
        private String requestId = "";

        Builder() {
        }

        public LogEventBatch build() {
            // unmodifiableList is a read-only view rather than a copy, so later changes to a list
            // passed to setLogEvents still show through the built batch.
            return new LogEventBatch(this.requestId, Collections.unmodifiableList(this.logEvents));
        }

        public Builder setLogEvents(List<LogEvent2> logEvents) {
            this.logEvents = logEvents;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }
    }

    LogEventBatch(String requestId, List<LogEvent2> logEvents) {
        this.requestId = requestId;
        this.logEvents = logEvents;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * When encoded through Encodable, this list goes out under the field name "logEventDropped".
     */
    @Encodable.Field(name = "logEventDropped")
    @Protobuf(tag = 2)
    public List<LogEvent2> getLogEvents() {
        return this.logEvents;
    }

    @Protobuf(tag = 1)
    public String getRequestId() {
        return this.requestId;
    }
}
