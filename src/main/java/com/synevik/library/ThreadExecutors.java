/*
 * Holds two shared executors, created once when the class loads: a public main-thread executor and
 * a package-private background executor.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
    @NonNull
    public static final Executor mainExecutor = new MainThreadExecutor();

    static final Executor backgroundExecutor = new BackgroundThreadExecutor();

}
