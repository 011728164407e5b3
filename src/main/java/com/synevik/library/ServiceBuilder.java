package com.synevik.library;

/** A Builder for constructing a {@link ServiceOptions}. */
public final class ServiceBuilder {

  /**
   * Any field left unset is still null when build runs; nothing here checks it.
   */
  private DetectionResult callbacks;
  private DeviceInfo deviceInfo;
  private RequestConfig requestConfig;
  private EventSink eventSink;
  private CompositeResult clock;
  private ChatConfig sessionInfo;

  /**
   * @param callbacks callbacks to use
   * @return this builder
   */
  public final ServiceBuilder setCallbacks(DetectionResult callbacks) {
    // Every setter returns this for chaining, and calling it again replaces the earlier value.
    this.callbacks = callbacks;
    return this;
  }

  /**
   * @param deviceInfo the {@link DeviceInfo} instance to use
   * @return this builder
   */
  public final ServiceBuilder setDeviceInfo(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
    return this;
  }

  /**
   * @param requestConfig the instance to be used
   * @return this builder
   */
  public final ServiceBuilder setRequestConfig(RequestConfig requestConfig) {
    this.requestConfig = requestConfig;
    return this;
  }

  /**
   * @param eventSink the {@link EventSink} instance to use
   * @return this builder
   */
  public final ServiceBuilder setEventSink(EventSink eventSink) {
    this.eventSink = eventSink;
    return this;
  }

  /**
   * @param clock the {@link CompositeResult} instance to use
   * @return this builder
   */
  public final ServiceBuilder setClock(CompositeResult clock) {
    this.clock = clock;
    return this;
  }

  /**
   * @param sessionInfo the {@link ChatConfig} instance to use
   * @return this builder
   */
  public final ServiceBuilder setSessionInfo(ChatConfig sessionInfo) {
    this.sessionInfo = sessionInfo;
    return this;
  }

  /**
   * Build the {@link ServiceOptions}
   *
   * @return new {@link ServiceOptions} instance
   */
  public final ServiceOptions build() {
    // The builder itself is handed over, and ServiceOptions reads the values through the static
    // getters below.
    return new ServiceOptions(this, null);
  }

  // Package visible
  static CompositeResult getClock(ServiceBuilder builder) {
    return builder.clock;
  }

  static RequestConfig getRequestConfig(ServiceBuilder builder) {
    return builder.requestConfig;
  }

  static EventSink getEventSink(ServiceBuilder builder) {
    return builder.eventSink;
  }

  static DetectionResult getCallbacks(ServiceBuilder builder) {
    return builder.callbacks;
  }

  static DeviceInfo getDeviceInfo(ServiceBuilder builder) {
    return builder.deviceInfo;
  }

  static ChatConfig getSessionInfo(ServiceBuilder builder) {
    return builder.sessionInfo;
  }
}
