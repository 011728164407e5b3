/*
 * Creates a SchedulerImpl for a context, with createDefault choosing the DEFAULT flavor; each call
 * returns a new instance.
 */
package com.synevik.library;

import android.content.Context;

import androidx.annotation.NonNull;

public class SchedulerFactory {

  @NonNull
  public static Scheduler createDefault(@NonNull Context context) {
    return create(context, SchedulerFlavor.DEFAULT);
  }

  @NonNull
  public static Scheduler create(@NonNull Context context, @NonNull SchedulerFlavor flavor) {
    return new SchedulerImpl(context, flavor);
  }

}
