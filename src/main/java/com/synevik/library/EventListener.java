/*
 * Callback contract that delivers each ResultEvent to a single onEvent method.
 */
package com.synevik.library;

public interface EventListener {
    void onEvent(ResultEvent resultEvent);
}
