/*
 * Supplies a ComponentDependency on each get() call by pulling an SdkComponent from the wrapped
 * provider and passing it to ComponentDependencyModule.provide.
 */
package com.synevik.library;

public final class NonNullProviderFactory implements Supplier3<ComponentDependency> {
    private final DependencyProvider<SdkComponent> provider;

    public NonNullProviderFactory(DependencyProvider<SdkComponent> provider) {
        this.provider = provider;
    }

    public static ComponentDependency provideNonNull(SdkComponent component) {
        return Preconditions2.c(ComponentDependencyModule.provide(component), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NonNullProviderFactory create(DependencyProvider<SdkComponent> provider) {
        return new NonNullProviderFactory(provider);
    }

    @Override
    public ComponentDependency get() {
        // Each call fetches a fresh SdkComponent from the provider; nothing is cached here.
        return provideNonNull(this.provider.get());
    }
}
