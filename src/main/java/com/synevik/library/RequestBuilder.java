/*
 * Collects optional request settings through chainable setters and builds a Request2 from itself.
 * Request2's constructor receives the builder, and the static getters let it read the private
 * fields; unset fields stay null.
 */
package com.synevik.library;

public final class RequestBuilder {
    private ResultListener listener;
    private Long sizeLimit;
    private ModelStatus sorter;
    private Long maxBytes;
    private ErrorCode filter;
    private Long offset;

    public final RequestBuilder setOffset(Long offset) {
        this.offset = offset;
        return this;
    }

    public final RequestBuilder setSorter(ModelStatus sorter) {
        this.sorter = sorter;
        return this;
    }

    public final RequestBuilder setFilter(ErrorCode filter) {
        this.filter = filter;
        return this;
    }

    public final RequestBuilder setMaxBytes(Long l) {
        // Clearing the sign bit keeps the value non-negative: 5 stays 5, -1 becomes
        // Long.MAX_VALUE; a null argument throws NullPointerException on unboxing.
        this.maxBytes = l & 0x7fffffffffffffffL;
        return this;
    }

    public final RequestBuilder setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public final RequestBuilder setSizeLimit(Long l) {
        // Same sign-bit masking as setMaxBytes.
        this.sizeLimit = l & 0x7fffffffffffffffL;
        return this;
    }

    public final Request2 build() {
        return new Request2(this);
    }

    /**
     * These static accessors take the builder as an argument because Request2 reads the fields
     * from outside this class.
     */
    static /* synthetic */ ErrorCode getFilter(RequestBuilder r) {
        return r.filter;
    }

    static /* synthetic */ ModelStatus getSorter(RequestBuilder r) {
        return r.sorter;
    }

    static /* synthetic */ ResultListener getListener(RequestBuilder r) {
        return r.listener;
    }

    static /* synthetic */ Long getOffset(RequestBuilder r) {
        return r.offset;
    }

    static /* synthetic */ Long getMaxBytes(RequestBuilder r) {
        return r.maxBytes;
    }

    static /* synthetic */ Long getSizeLimit(RequestBuilder r) {
        return r.sizeLimit;
    }
}
