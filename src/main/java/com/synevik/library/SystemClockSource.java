package com.synevik.library;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * Implementation of {@link Clock} backed by {@link SystemClock#elapsedRealtime()},
 * {@link System#nanoTime()} and {@link System#currentTimeMillis()}.
 */
public class SystemClockSource implements Clock {

    /**
     * Created eagerly. The private constructor keeps this the only instance.
     */
    private static final SystemClockSource INSTANCE = new SystemClockSource();

    /**
     * Returns the singleton instance of this class.
     *
     * @return the {@link Clock} singleton.
     */
    @NonNull
    public static Clock getInstance() {
        return INSTANCE;
    }

    private SystemClockSource() {
    }

    @Override
    public final long elapsedRealtimeMillis() {
        // Monotonic and counts deep sleep, so it suits intervals. currentTimeMillis can jump when
        // the wall clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
