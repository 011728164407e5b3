package com.synevik.library;

/**
 * Something a source offers; EventSource2 is one, with its set of event types.
 */
public interface Capability {
}
