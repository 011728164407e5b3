package com.synevik.library;

import androidx.annotation.Nullable;
import com.google.android.datatransport.runtime.EventInternal;

/** A collection of events */
public abstract class EventBatch {

  /** Returns the events of the batch */
  public abstract Iterable<EventInternal> getEvents();

  /**
   * Returns the extras associated to the batch, or null.
   */
  @Nullable
  public abstract byte[] getExtras();

  /** Returns a builder for {@link EventBatch} */
  public static Builder builder() {
    // Each call returns a fresh AutoValue_EventBatch.Builder, so builders are never shared.
    // setExtras accepts null, but setEvents is not marked nullable.
    return new AutoValue_EventBatch.Builder();
  }

  public abstract static class Builder {

    /** Set the events for the batch */
    public abstract Builder setEvents(Iterable<EventInternal> events);

    /** Set the extras of the batch */
    public abstract Builder setExtras(@Nullable byte[] bytes);

    /** Build the object */
    public abstract EventBatch build();
  }
}
