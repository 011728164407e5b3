/*
 * Factory for ModuleValue. get and create both call ValueModule.provideValue on every call and
 * reject null through NotNullChecks, while getInstance returns one lazily created shared provider.
 */
package com.synevik.library;

public final class ModuleProvider implements ValueFactory<ModuleValue> {
  @Override
  public ModuleValue get() {
    return create();
  }

  public static ModuleProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ModuleValue create() {
    return NotNullChecks.checkNotNull(ValueModule.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ModuleProvider INSTANCE = new ModuleProvider();
  }
}
