package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ApiOptions {
  private final List apis;
  private final i91 listener;
  private final Executor executor;
  private final boolean enabled;

  ApiOptions(List apis, i91 listener, Executor executor, boolean enabled,
      oq4 unused) {
    // The API list must be non-null and non-empty, and a listener is required whenever an executor
    // is set.
    wc2.k(apis, "APIs must not be null.");
    wc2.b(!apis.isEmpty(), "APIs must not be empty.");

    if (executor != null) {
      wc2.k(listener,
          "Listener must not be null when listener executor is set.");
    }

    this.apis = apis;
    this.listener = listener;
    this.executor = executor;
    this.enabled = enabled;
  }

  /**  {@link Builder}, необходимый для построения {@link ApiOptions}. */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  @NonNull
  public List<i62> getApis() {
    return this.apis;
  }

  /**
   *  Слушатель. Вернет нулевое значение, если он не указан.
   */
  @Nullable
  public i91 getListener() {
    return this.listener;
  }

  /**
   * Исполнитель, в котором следует вызывать слушателя. Вернет нуль, если
   * исполнитель не указан.
   */
  @Nullable
  public Executor getExecutor() {
    return this.executor;
  }

  /**
   *  Значение по умолчанию равно <code>true</code>.
   */
  public final boolean isEnabled() {
    return this.enabled;
  }

  public static class Builder {
    private final List<i62> apis = new ArrayList<>();
    @Nullable
    private i91 listener;
    @Nullable private Executor executor;
    private boolean enabled = true;

    /**
     * Добавляет указанный <code>api</code> в <code>ApiOptions</code>.
     */
    @NonNull
    public Builder addApi(@NonNull i62 api) {
      this.apis.add(api);
      return this;
    }

    @NonNull
    public ApiOptions build() {
      // The builder's own list is passed in, so adding APIs after build also changes the built
      // options.
      return new ApiOptions(this.apis, this.listener, this.executor, this.enabled,
          null);
    }
  }
}
