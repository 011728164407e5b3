/*
 * Enumerates two consent kinds, each tagged with a fixed storage name string.
 */
package com.synevik.library;

public enum ConsentType {
  AD_STORAGE("ad_storage"),

  ANALYTICS_STORAGE("analytics_storage");

    /**
     * Holds the same two constants, in declaration order.
     */
    public static final ConsentType[] VALUES = new ConsentType[] {
          AD_STORAGE,
          ANALYTICS_STORAGE
    };

  public final String storageName;

  private ConsentType(String storageName) {
    this.storageName = storageName;
  }
}
