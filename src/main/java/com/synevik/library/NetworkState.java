package com.synevik.library;

/**
 * The state of a load from the server, with a message when it failed.
 */
public class NetworkState<T> {
    private final boolean loading;
    private final T message;

    /**
     * Only the factories build states. loading() has no message, error() is never loading, and
     * loaded() is neither.
     */
    private NetworkState(boolean loading, T message) {
        this.loading = loading;
        this.message = message;
    }

    public static <T> NetworkState<T> loading() {
        return new NetworkState<>(true, null);
    }

    public static <T> NetworkState<T> loaded() {
        return new NetworkState<>(false, null);
    }

    public static <T> NetworkState<T> error(T message) {
        return new NetworkState<>(false, message);
    }

    public boolean isLoading() {
        return loading;
    }

    /** What went wrong, or null when the load is running or succeeded. */
    public T getMessage() {
        return message;
    }
}
