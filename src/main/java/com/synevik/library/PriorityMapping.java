/*
 * Maps datatransport Priority values to small integers and back: DEFAULT to 0, VERY_LOW to 1 and
 * HIGHEST to 2. The static block fills the forward map first and derives the reverse array from
 * it, so both directions agree.
 */
package com.synevik.library;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;
import com.google.android.datatransport.Priority;

public final class PriorityMapping {
  private static SparseArray<Priority> priorityByValue = new SparseArray<>();
  private static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);
    for (Priority priority : valueByPriority.keySet()) {
      Integer value = valueByPriority.get(priority);
      // SparseArray.append accepts keys in any order, which matters because HashMap key iteration
      // order is not fixed.
      priorityByValue.append(value, priority);
    }
  }

  /** Get the numeric value mapped to the given {@link Priority}. */
  public static int toValue(@NonNull Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  /** Get the {@link Priority} for the given numeric priority value. */
  @NonNull
  public static Priority fromValue(int priorityValue) {
    // Any value outside 0 to 2, such as 3 or -1, has no entry and raises IllegalArgumentException.
    Priority priority = priorityByValue.get(priorityValue);
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
    }
    return priority;
  }
}
