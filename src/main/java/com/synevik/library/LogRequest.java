/*
 * An abstract value type for a log request. It holds request and log times in milliseconds, an
 * optional sequence number and log source, the event list, client info and a QoS tier. Instances
 * come from builder(), which returns a LogRequestImpl.Builder.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public abstract class LogRequest {

  public abstract long getRequestTimeMs();

  public abstract long getLogTimeMs();

  public abstract @Nullable Integer getSequenceNum();

  public abstract @Nullable String getLogSource();

  /** Log events contained in this request. */
  @Encodable.Field(name = "logEvent")
  public abstract @Nullable List<LogEvent> getLogEvents();

  public abstract @Nullable LogClientInfo getClientInfo();

  public abstract @Nullable QosLevel getQosTier();

  /** Builder for {@link LogRequest}. */
  public abstract static class LogRequestBuilder {
    @NonNull
    public abstract LogRequestBuilder setRequestTimeMs(long ms);

    @NonNull
    public abstract LogRequestBuilder setLogTimeMs(long ms);

    @NonNull
    abstract LogRequestBuilder setSequenceNumInternal(@Nullable Integer sequenceNum);

    @NonNull
    public LogRequestBuilder setSequenceNum(int sequenceNum) {
      return setSequenceNumInternal(sequenceNum);
    }

    @NonNull
    abstract LogRequestBuilder setLogSourceInternal(@Nullable String logName);

    @NonNull
    public LogRequestBuilder setLogSourceName(@NonNull String logSourceName) {
      return setLogSourceInternal(logSourceName);
    }

    @NonNull
    public abstract LogRequestBuilder setLogEvents(@Nullable List<LogEvent> logEvents);

    @NonNull
    public abstract LogRequestBuilder setClientInfo(@Nullable LogClientInfo clientInfo);

    @NonNull
    public abstract LogRequestBuilder setQosTier(@Nullable QosLevel qosTier);

    /** Builds the {@link LogRequest} object. */
    @NonNull
    public abstract LogRequest build();
  }

  /** Builder for constructing LogRequests. */
  @NonNull
  public static LogRequestBuilder builder() {
    return new LogRequestImpl.Builder();
  }
}
