package com.synevik.library;

import androidx.annotation.Nullable;

/**
 * Lazily created registry that hands out clients for given options.
 */
public final class ClientRegistry {
  @Nullable
  private static ClientCache defaultClientTemplate;

  /** Returns the client for the given options, creating the registry on first use. */
  public static synchronized Client getClient(ClientOptions factory) {
    // Created on the first call; both methods lock the class, so only one cache is ever made.
    if (defaultClientTemplate == null) {
      defaultClientTemplate = new ClientCache(null);
    }
    // The cache result is cast to Client.
    return (Client) defaultClientTemplate.get(factory);
  }

  /**
   * Returns the "vision-common" client; the given name is not used.
   */
  public static synchronized Client getClientByName(String name) {
    return getClient(ClientOptions.builder("vision-common").build());
  }
}
