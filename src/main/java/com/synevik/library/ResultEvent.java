package com.synevik.library;

/**
 * What an EventListener is told of; the listener takes it as it is.
 */
public interface ResultEvent {
}
