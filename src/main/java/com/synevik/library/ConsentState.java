/*
 * Immutable snapshot of a consent record: a payload, a timestamp and three Boolean flags, each
 * exposed through a @Nullable getter tagged with a ProtoField number.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class ConsentState {

  private final Payload payload;

  private final Long timestamp;

  private final Boolean flagC;

  private final Boolean flagD;

  private final Boolean flagE;

  /**
   * Reads each value from the builder once through its static accessors, so later changes to the
   * builder don't reach this object.
   */
  ConsentState(ConsentStateBuilder builder, BuilderToken token) {
    this.timestamp = ConsentStateBuilder.getTimestamp(builder);
    this.payload = ConsentStateBuilder.getPayload(builder);
    this.flagC = ConsentStateBuilder.getFlagC(builder);
    this.flagD = ConsentStateBuilder.getFlagD(builder);
    this.flagE = ConsentStateBuilder.getFlagE(builder);
  }

  /**
   * Field ids follow the constructor's order, timestamp 1 through flagE 5, not the order of these
   * getters.
   */
  @ProtoField(id = 2)
  @Nullable
  public final Payload getPayload() {
    return this.payload;
  }

  @ProtoField(id = 4)
  @Nullable
  public final Boolean getFlagD() {
    return this.flagD;
  }

  @ProtoField(id = 5)
  @Nullable
  public final Boolean getFlagE() {
    return this.flagE;
  }

  @ProtoField(id = 3)
  @Nullable
  public final Boolean getFlagC() {
    return this.flagC;
  }

  @ProtoField(id = 1)
  @Nullable
  public final Long getTimestamp() {
    return this.timestamp;
  }

}
