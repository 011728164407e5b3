/*
 * Holds a clock and a per-priority map of settings, with constructor null checks and value-based
 * equals, hashCode and toString.
 */
package com.synevik.library;

import java.util.Map;

final class SchedulerConfig extends SchedulerConfigBase {
  private final SdkComponent clock;
  private final Map<Priority, SchedulerConfigBase.Value> values;

  SchedulerConfig(
      SdkComponent clock, Map<Priority, SchedulerConfigBase.Value> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  SdkComponent getClock() {
    return clock;
  }

  @Override
  Map<Priority, SchedulerConfigBase.Value> getValues() {
    return values;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through getters against any SchedulerConfigBase, so another implementation with an
    // equal clock and map counts as equal.
    if (o instanceof SchedulerConfigBase) {
      SchedulerConfigBase that = (SchedulerConfigBase) o;
      return (this.clock.equals(that.getClock()))
           && (this.values.equals(that.getValues()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and XORs in each field hash in turn, giving ((1 *
    // 1000003) ^ clockHash) * 1000003 ^ valuesHash; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.clock.hashCode();
    h$ *= 1000003;
    h$ ^= this.values.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock
        + ", values=" + values
        + "}";
  }

}
