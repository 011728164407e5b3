/*
 * Each get() creates a new single-thread executor from the shared thread factory and registers it
 * with ExecutorRegistry before returning it.
 */
package com.synevik.library;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorSupplier implements ExecutorSupplier {
  @Override
  public Object get() {
    ExecutorService service = Executors.newSingleThreadExecutor(ExecutorThreadFactory.INSTANCE);
    ExecutorRegistry.register(service);
    return service;
  }
}
