/*
 * Holds one ConfigValue produced by ConfigBuilder.buildResult from the given builder, while the
 * final flag and label fields are set to null and keep that value.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class InferenceResult2 {

  private final ConfigValue result;
  private final Boolean flag;
  private final String label;

  InferenceResult2(ConfigBuilder builder, ConfigSource configSource) {
    this.result = ConfigBuilder.buildResult(builder);
    this.flag = null;
    this.label = null;
  }

  @ProtoField(number = 3)
  @Nullable
  public final ConfigValue getResult() {
    return result;
  }

  @Override
  public final boolean equals(@Nullable Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof InferenceResult2)) {
      return false;
    }

    InferenceResult2 inferenceResult = (InferenceResult2) object;
    // Both null comparisons always succeed, so two instances are equal exactly when their results
    // are equal, and hashCode hashes that same single value.
    return Equality.equal(result, inferenceResult.result)
        && Equality.equal(null, null)
        && Equality.equal(null, null);
  }

  @Override
  public final int hashCode() {
    return Equality.hash(result, null, null);
  }
}
