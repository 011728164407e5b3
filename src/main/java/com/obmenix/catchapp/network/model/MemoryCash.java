/*
 * Keeps values in memory under string keys, stamps each with the time it was added, and returns it
 * from get only while its age is below the validity window, five minutes by default. Expired
 * entries are never removed, only hidden; adding the same key again replaces the entry and
 * restarts its clock, and clear drops everything.
 */
package com.obmenix.catchapp.network.model;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MemoryCash<T> {
    /**
     * Backed by a plain HashMap.
     */
    private final Map<String, Data<T>> cash = new HashMap<>();
    private final long validity;

    public MemoryCash() {
        this.validity = TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * duration is read as minutes; the three-argument form takes any TimeUnit.
     */
    public MemoryCash(int duration) {
        this.validity = TimeUnit.MINUTES.toMillis(duration);
    }

    public MemoryCash(int duration, TimeUnit timeUnit) {
        this.validity = timeUnit.toMillis(duration);
    }

    public void add(String key, T data) {
        cash.put(key, new Data<>(data));
    }

    public void clear() {
        cash.clear();
    }

    public T get(String key) {
        Data<T> data = cash.get(key);

        // A missing key, an expired entry and a stored null value all return null, so callers
        // cannot tell them apart.
        if(data != null && data.isValid(validity)) {
            return data.getValue();
        }

        return null;
    }

    private static final class Data<T> {
        private final long timestamp;
        private final T value;

        public Data(T value) {
            // The stamp is taken when add wraps the value, not when get reads it, so reading does
            // not extend the lifetime.
            this.timestamp = System.currentTimeMillis();
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        public boolean isValid(long validity) {
            // Strictly less than: with validity 300000 ms an entry added at t is returned up to
            // t+299999 and is null from t+300000; a validity of 0 or less makes every get return
            // null.
            return System.currentTimeMillis() - timestamp < validity;
        }
    }
}
