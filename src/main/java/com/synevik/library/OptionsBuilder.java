/*
 * Abstract fluent builder: each setter returns a builder for chaining, and build produces a
 * ModelConfig.
 */
package com.synevik.library;

public abstract class OptionsBuilder {
    public abstract OptionsBuilder setBooleanOption(boolean value);

    public abstract OptionsBuilder setIntOption(int value);

    public abstract ModelConfig build();
}
