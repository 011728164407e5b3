/*
 * Supplies Glide's direct executor, which runs each task immediately on the calling thread.
 */
package com.synevik.library;

import java.util.concurrent.Executor;
import com.bumptech.glide.util.Executors;

public final class ExecutorProvider {
    public static Executor getExecutor() {
        return Executors.directExecutor();
    }
}
