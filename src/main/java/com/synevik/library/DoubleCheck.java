package com.synevik.library;

import java.util.Objects;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.Lazy;

/** Delegated providers with memoization. */
public final class DoubleCheck implements Provider, Lazy {
  /**
   * Sentinel marking "not yet computed", so that a null from the provider still counts as a cached
   * result.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider provider;
  /**
   * Volatile, so a thread that reads a result without the lock sees it fully published.
   */
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider provider) {
    this.provider = provider;
  }

  /**
   * Returns a lazy provider that wraps and caches the result of a given type from the given {@code
   * provider}.
   */
  public static Lazy lazy(Provider provider) {
    // A LazyValue is returned as it is, so it is never wrapped twice.
    if (provider instanceof Lazy) {
      return (Lazy) provider;
    }
    // A null provider fails here with NullPointerException, not on the first get().
    return new DoubleCheck(Objects.requireNonNull(provider));
  }

  /**
   * Returns a provider that caches the result of the given {@code provider}.
   *
   * <p>A {@code DoubleCheck} is returned as it is.
   */
  public static Provider asProvider(Provider provider) {
    Objects.requireNonNull(provider);
    if (provider instanceof DoubleCheck) {
      return provider;
    }
    return new DoubleCheck(provider);
  }

  @Override
  public Object get() {
    // Read the volatile field once, so the fast path costs a single read.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Check again under the lock, since another thread may have stored the result in the
        // meantime.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          Object currentInstance = instance;
          // A reentrant call may already have stored a different result.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          instance = result;
          // Once the result is cached the provider is never read again, so dropping it lets it be
          // collected.
          provider = null;
        }
      }
    }
    return result;
  }

}
