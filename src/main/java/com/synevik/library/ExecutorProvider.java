package com.synevik.library;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    /**
     * Every call returns the same shared DirectExecutor.INSTANCE; nothing new is created.
     */
    public static Executor getExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
