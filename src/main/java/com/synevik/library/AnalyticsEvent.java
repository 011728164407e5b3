/*
 * Holds one event: a name that can be changed, a fixed timestamp and a parameter map the event
 * owns. Equality and hashing cover all three fields, so changing the name or parameters of an
 * event held in a hash-based collection changes its hash.
 */
package com.synevik.library;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsEvent {
    private String name;
    private final long timestamp;
    private final Map params;

    public AnalyticsEvent(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        // Copies the caller's map, so later changes to that map don't reach this event; a null map
        // gives an empty one.
        this.params = new HashMap();
        if (params != null) this.params.putAll(params);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final AnalyticsEvent clone() {
        return new AnalyticsEvent(this.name, this.timestamp, new HashMap(this.params));
    }

    public final Object getParam(String key) {
        if (this.params.containsKey(key)) return this.params.get(key);
        return null;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the event's own map, so edits made through it change this event's equality and hash.
     */
    public final Map getParams() {
        return this.params;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AnalyticsEvent)) return false;
        AnalyticsEvent event = (AnalyticsEvent) object;
        if (this.timestamp != event.timestamp) return false;
        if (!this.name.equals(event.name)) return false;
        return this.params.equals(event.params);
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void putParam(String key, Object value) {
        // A null value deletes the key, so putParam never stores null.
        if (value == null) {
            this.params.remove(key);
            return;
        }
        this.params.put(key, value);
    }

    public final int hashCode() {
        int result;
        // Folds the long timestamp into an int: 0x100000002 XOR its top word 1 gives 0x100000003,
        // which casts to 3.
        result = this.name.hashCode() * 31 + (int) (this.timestamp ^ this.timestamp >>> 32);
        result = result * 31 + this.params.hashCode();
        return result;
    }

    public final String toString() {
        return "Event{name='" + this.name + "', timestamp=" + this.timestamp + ", params=" + this.params.toString() + '}';
    }

}
