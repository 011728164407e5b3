/*
 * Capability that exposes the set of EventType values a source reports.
 */
package com.synevik.library;

import java.util.Set;

public interface EventSource2 extends Capability {
    Set<EventType> getEvents();
}
