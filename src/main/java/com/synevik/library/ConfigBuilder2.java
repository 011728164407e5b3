/*
 * Fluent builder that stores a Config, exposes it to package code, and passes itself to a
 * ResultListener.
 */
package com.synevik.library;

public final class ConfigBuilder2 {
   private Config config;

   static Config getConfig(ConfigBuilder2 builder) {
      return builder.config;
   }

   public final ConfigBuilder2 setConfig(Config config) {
      this.config = config;
      return this;
   }

   public final ResultListener build() {
      return new ResultListener(this, null);
   }
}
