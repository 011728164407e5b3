/*
 * Immutable value holding a non-null status and the time in milliseconds to wait before the next
 * request, with value-based equality.
 */
package com.synevik.library;

final class BackendResponse extends com.google.android.datatransport.runtime.backends.BackendResponse {
    private final com.google.android.datatransport.runtime.backends.BackendResponse.Status status;
    private final long nextRequestWaitMillis;

    BackendResponse(com.google.android.datatransport.runtime.backends.BackendResponse.Status status, long nextRequestWaitMillis) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public com.google.android.datatransport.runtime.backends.BackendResponse.Status getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked through the superclass getters, so any BackendResponse
        // implementation with the same status and wait time counts as equal.
        if (o instanceof com.google.android.datatransport.runtime.backends.BackendResponse) {
            com.google.android.datatransport.runtime.backends.BackendResponse that = (com.google.android.datatransport.runtime.backends.BackendResponse) o;
            return status.equals(that.getStatus()) && nextRequestWaitMillis == that.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = (status.hashCode() ^ 1000003) * 1000003;
        // Folds the long into an int by XORing its high and low halves. For example, a value of
        // 2^32+1 gives 2^32 ^ 1 = 2^32, which casts to 0.
        return h ^ (int) (nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32));
    }

    @Override
    public String toString() {
        return "BackendResponse{status=" + status + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }

}
