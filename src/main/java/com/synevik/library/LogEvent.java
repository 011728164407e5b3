/*
 * Abstract log event holding event and uptime times, a timezone offset, an optional response code
 * and payload, and a label or raw bytes. Callers get a builder from fromString or fromBytes, each
 * of which creates a LogEventHolder builder with only that one value set. They then fill in the
 * remaining fields and call build.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LogEvent {
  public abstract long getEventTimeMillis();

  public abstract long getEventUptimeMillis();

  @Nullable
  public abstract Integer getResponseCode();

  @Nullable
  public abstract EncodedPayload getEncodedPayload();

  @Nullable
  public abstract String getLabel();

  @Nullable
  public abstract byte[] getBytes();

  public abstract long getTimezoneOffset();

  /**
   * setLabel and setBytes are package-private, so code outside the package can only choose a label
   * or bytes through fromString or fromBytes.
   */
  private static LogEventBuilder builder() {
    return new LogEventHolder.Builder();
  }

  @NonNull
  public static LogEventBuilder fromString(@NonNull String label) {
    return LogEvent.builder().setLabel(label);
  }

  @NonNull
  public static LogEventBuilder fromBytes(@NonNull byte[] bytes) {
    return builder().setBytes(bytes);
  }

  public abstract static class LogEventBuilder {
    @NonNull
    public abstract LogEventBuilder setEventTimeMillis(long eventTimeMs);

    @NonNull
    public abstract LogEventBuilder setEventUptimeMillis(long eventUpTimeMs);

    @NonNull
    public abstract LogEventBuilder setEncodedPayload(@Nullable EncodedPayload encodedPayload);

    @NonNull
    public abstract LogEventBuilder setResponseCode(@Nullable Integer code);

    @NonNull
    abstract LogEventBuilder setLabel(@Nullable String label);

    @NonNull
    abstract LogEventBuilder setBytes(@Nullable byte[] bytes);

    @NonNull
    public abstract LogEventBuilder setTimezoneOffset(long timezoneOffsetSec);

    /**
     * builds a new instance of the {@code LogEvent} class with the configuration set on the builder.
     */
    @NonNull
    public abstract LogEvent build();
  }
}
