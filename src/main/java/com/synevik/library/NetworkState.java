package com.synevik.library;

/**
 * The state of a load from the server, with a message when it failed.
 */
public class NetworkState<T> {
}
