/*
 * Provides one lazily created, process-wide set of executors: a single background thread for disk
 * work, a fixed pool of four threads for network work, a main-thread executor that posts to the
 * Android main looper, and an executor that runs tasks on the caller's thread. Callers get the
 * shared object through getInstance and pick an executor by getter.
 */
package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
  private final Executor mainThread;
  
  /**
   * Volatile so that a thread reading a non-null reference without the lock also sees the
   * executors assigned in the constructor.
   */
  private static volatile AppExecutors instance;
  
  private final Executor networkIO;
  
  private final Executor diskIO;
  
  private final Executor immediateExecutor;
  
  private static class MainThreadExecutor implements Executor {
    private final Handler handler;
    
    @Override
    public void execute(Runnable runnable) {
      this.handler.post(runnable);
    }
    
    private MainThreadExecutor() {
      this.handler = new Handler(Looper.getMainLooper());
    }
  }
  
  private AppExecutors() {
    this.diskIO = Executors.newSingleThreadExecutor();
    this.networkIO = Executors.newFixedThreadPool(4);
    this.mainThread = new MainThreadExecutor();
    this.immediateExecutor = new DirectExecutor();
  }
  
  private static class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
      runnable.run();
    }
  }
  
  public static AppExecutors getInstance() {
    if (instance == null)
      synchronized (AppExecutors.class) {
        if (instance == null)
          instance = new AppExecutors(); 
      }  
    return instance;
  }
  
  public Executor getMainThread() {
    return this.mainThread;
  }
  
  public Executor getDiskIO() {
    return this.diskIO;
  }
  
  public Executor getNetworkIO() {
    return this.networkIO;
  }
}
