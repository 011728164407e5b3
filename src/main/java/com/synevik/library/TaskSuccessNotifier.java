/*
 * A Runnable that, while holding the owner's lock, passes the task's result to the owner's success
 * listener and does nothing when no listener is set.
 */
package com.synevik.library;

final class TaskSuccessNotifier implements Runnable {
  final TaskOwner owner;
  final Task2 result;

  TaskSuccessNotifier(TaskOwner owner, Task2 task) {
    this.owner = owner;
    result = task;
  }

  @Override
  public final void run() {
    synchronized (TaskOwner.getLock(owner)) {
      TaskOwner owner;
      owner = this.owner;
      if (TaskOwner.getListener(owner) != null)
        TaskOwner.getListener(owner).onSuccess(result.getResult());
    }
  }
}
