/*
 * Fluent builder holding one RequestConfig, which is null until setConfig is called. build hands
 * this builder to a new RequestParams, and the static getConfig exposes the stored config within
 * the package.
 */
package com.synevik.library;

public final class RequestBuilder2 {
  private RequestConfig config;

  static RequestConfig getConfig(RequestBuilder2 builder) {
    return builder.config;
  }

  public final RequestBuilder2 setConfig(RequestConfig config) {
    this.config = config;
    return this;
  }

  public final RequestParams build() {
    return new RequestParams(this, null);
  }
}
