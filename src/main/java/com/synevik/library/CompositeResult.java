/*
 * Immutable result holding settings, details and state, each copied once from a
 * CompositeResultBuilder at construction. Each getter may return null and carries a FieldTag of 1,
 * 2 and 3 in that order.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class CompositeResult {
  private final ResultSettings settings;
  private final ModelOptionsHolder details;
  private final ResultState state;

  CompositeResult(CompositeResultBuilder builder, ConstructorMarker options) {
    this.settings = CompositeResultBuilder.settingsOf(builder);
    this.details = CompositeResultBuilder.detailsOf(builder);
    this.state = CompositeResultBuilder.stateOf(builder);
  }

  @Nullable
  @FieldTag(tag = 1)
  public final ResultSettings getSettings() {
    return settings;
  }

  @Nullable
  @FieldTag(tag = 2)
  public final ModelOptionsHolder getDetails() {
    return details;
  }

  @Nullable
  @FieldTag(tag = 3)
  public final ResultState getState() {
    return state;
  }
}
