/*
 * Supplies AvailabilityFlags built from DefaultAvailabilityFlags, passed through
 * SupplierUtils.wrap and then SupplierUtils.memoize. The static isAvailable reads through the one
 * shared INSTANCE, while each public construction builds its own chain.
 */
package com.synevik.library;

public final class AvailabilityProvider implements ValueSupplier {
  private static final AvailabilityProvider INSTANCE = new AvailabilityProvider();
  private final ValueSupplier provider;

  public AvailabilityProvider() {
    ValueSupplier supplier = SupplierUtils.wrap(new DefaultAvailabilityFlags());
    this.provider = SupplierUtils.memoize(supplier);
  }

  @Override
  public final AvailabilityFlags get() {
    return (AvailabilityFlags) this.provider.get();
  }

  public static boolean isAvailable() {
    return INSTANCE.get().isAvailable();
  }
}
