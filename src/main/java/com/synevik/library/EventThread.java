/*
 * Runs tasks in order on one shared background thread that exists only while work is pending.
 * postToEventThread counts pending tasks under the class lock and creates a single-thread executor
 * when none exists. The thread factory records the thread it makes, so isOnEventThread can
 * recognize it. When the last pending task finishes, the executor is shut down and both statics
 * are cleared, so the next post starts a fresh executor and thread.
 */
package com.synevik.library;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventThread extends Thread {

  private static final Logger logger = Logger.getLogger(EventThread.class.getName());
  private static final ThreadFactory threadFactory = new ThreadFactory() {
    @Override
    public Thread newThread(Runnable runnable) {
      eventThread = new EventThread(runnable);
      eventThread.setName("EventThread");
      // The new thread copies the daemon status of the thread that calls execute and so triggers
      // its creation.
      eventThread.setDaemon(Thread.currentThread().isDaemon());
      return eventThread;
    }
  };
  private static EventThread eventThread;
  private static ExecutorService executor;
  /**
   * Number of tasks posted but not yet finished; read and changed only under the class lock.
   */
  private static int pendingTaskCount = 0;

  public static void runOnEventThread(Runnable runnable) {
    // Already on the event thread, so the task runs inline instead of queueing behind the one that
    // is running.
    if (isOnEventThread()) {
      runnable.run();
    } else {
      postToEventThread(runnable);
    }
  }

  public static boolean isOnEventThread() {
    return Thread.currentThread() == eventThread;
  }

  public static void postToEventThread(final Runnable runnable) {
    Executor executor;
    synchronized (EventThread.class) {
      // Counting before execute keeps the count above zero, so no finishing task can shut down the
      // executor captured below before this task is queued.
      pendingTaskCount++;
      if (EventThread.executor == null) {
        EventThread.executor = Executors.newSingleThreadExecutor(threadFactory);
      }

      executor = EventThread.executor;
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          runnable.run();
        } catch (Throwable ex) {
          logger.log(Level.SEVERE, "Task threw exception", ex);
          // The exception is rethrown after logging, and the finally block still lowers the count.
          throw ex;
        } finally {
          synchronized (EventThread.class) {
            pendingTaskCount--;
            // the last pending task stops the executor and its thread
            if (pendingTaskCount == 0) {
              EventThread.executor.shutdown();
              EventThread.executor = null;
              eventThread = null;
            }
          }
        }
      }
    });
  }

  private EventThread(Runnable runnable) {
    super(runnable);
  }
}
