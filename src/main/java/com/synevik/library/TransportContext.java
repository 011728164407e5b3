package com.synevik.library;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import com.google.android.datatransport.Priority;

/**
 * Metadata of an event: the transport name, its priority and an optional payload.
 */
public abstract class TransportContext {

  /** Gets the name of the source which generated the event. */
  public abstract String getTransportName();

  /** Gets the bytes of the payload. */
  @Nullable
  public abstract byte[] getPayload();

  /**
   * Returns true if the payload is non-null, otherwise, false.
   */
  public boolean hasPayload() {
    return getPayload() != null;
  }

  /**
   * The priority of the transmission.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public abstract Priority getPriority();

  /**
   * Create a new {@link TransportContextBuilder} with the default priority.
   */
  public static TransportContextBuilder builder() {
    // Callers that never set a priority get DEFAULT.
    return new TransportContextImpl.Builder()
        .setPriority(Priority.DEFAULT);
  }

  /**
   * Build a new TransportContext with the given {@link TransportPriority}.
   *
   * @param priority The {@link TransportPriority} of the event
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public TransportContext withPriority(Priority priority) {
    // Copies name and payload into a new instance and leaves this one unchanged. The payload array
    // is passed as returned by getPayload.
    return TransportContext.builder()
        .setTransportName(getTransportName())
        .setPriority(priority)
        .setPayload(getPayload())
        .build();
  }

  /**
   * Utility for building {@link TransportContext}, use {@link #builder()} to create a new instance.
   */
  public abstract static class TransportContextBuilder {

    /**
     * Set the transport name for the event
     *
     * @param transportName The name of the transport
     */
    public abstract TransportContextBuilder setTransportName(String transportName);

    /**
     * Set the payload of the event
     *
     * @param payload The payload data as a byte array
     */
    public abstract TransportContextBuilder setPayload(@Nullable byte[] payload);

    /**
     * Set the {@link TransportPriority} for the event
     *
     * @param priority The {@link TransportPriority} of the event
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract TransportContextBuilder setPriority(Priority priority);

    /**
     * Returns a newly built TransportContext with the supplied arguments.
     */
    public abstract TransportContext build();
  }

  @Override
  public final String toString() {
    // A null payload prints as an empty string, so it looks the same as a zero-length payload.
    // NO_WRAP keeps the Base64 text on one line.
    return String.format(
        "TransportContext(%s, %s, %s)",
        getTransportName(),
        getPriority(),
        getPayload() == null
            ? ""
            : Base64.encodeToString(getPayload(), Base64.NO_WRAP));
  }
}
