package com.synevik.library;

/**
 * A kind of event an EventSource2 gives.
 */
public interface EventType {
}
