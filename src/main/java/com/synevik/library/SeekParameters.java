package com.synevik.library;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Parameters that apply to seek operations.
 */
@Deprecated
public final class SeekParameters {

  /**
   * Predefined parameters that apply zero tolerance when seeking.
   */
  public static final SeekParameters ZERO = new SeekParameters(0, 0);
  /**
   * Predefined parameters that apply infinite tolerance when seeking.
   */
  public static final SeekParameters MAX_BOTH = new SeekParameters(Long.MAX_VALUE,
      Long.MAX_VALUE);
  /**
   * Parameters that apply infinite tolerance when seeking forwards, and zero tolerance when
   * seeking backwards.
   */
  public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0);
  /**
   * Parameters that apply infinite tolerance when seeking backwards, and zero tolerance when
   * seeking forwards.
   */
  public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);
  /**
   * Default parameters for exact seeking.
   */
  public static final SeekParameters EXACT = ZERO;

  /**
   * The maximum time that the actual position seeked to may precede the requested seek position.
   */
  public final long toleranceBeforeUs;
  /**
   * The maximum time that the actual position seeked to may exceed the requested seek position.
   */
  public final long toleranceAfterUs;

  /**
   * @param toleranceBeforeUs The maximum time that the actual position seeked to may precede the
   *     requested seek position, in microseconds. Must be non-negative.
   * @param toleranceAfterUs The maximum time that the actual position seeked to may exceed the
   *     requested seek position, int microseconds. Must be non-negative.
   */
  public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
    Assertions.checkArgument(toleranceBeforeUs >= 0);
    Assertions.checkArgument(toleranceAfterUs >= 0);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  /**
   * Resolves a requested seek position to an actual position.
   *
   * @param positionUs The requested seek position, in microseconds.
   * @param firstSyncUs The position of the first sync frame to consider, in microseconds. Must
   *     less than or equal to {@code secondSyncUs}.
   * @param secondSyncUs The position of the second sync frame to consider, in microseconds. Must
   *     be greater than or equal to {@code firstSyncUs}.
   * @return The resolved position, in microseconds.
   */
  public long resolveSeek(long positionUs, long firstSyncUs, long secondSyncUs) {
    // With zero tolerance on both sides the sync frames are ignored and the requested position
    // comes back unchanged.
    if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
      return positionUs;
    }
    long minPositionUs = Util.subtractWithOverflowDefault(positionUs, toleranceBeforeUs, Long.MIN_VALUE);
    long maxPositionUs = Util.addWithOverflowDefault(positionUs, toleranceAfterUs, Long.MAX_VALUE);
    // A sync frame qualifies only inside [minPositionUs, maxPositionUs], both ends inclusive.
    boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
    boolean secondSyncPositionValid =
        minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
    // The nearer frame wins and ties go to firstSyncUs: position 1000 with valid syncs 900 and
    // 1100 are both 100 away, so 900 is returned.
    if (firstSyncPositionValid && secondSyncPositionValid) {
      return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)
          ? firstSyncUs
          : secondSyncUs;
    } else if (firstSyncPositionValid) {
      return firstSyncUs;
    } else {
      // With no sync frame in the window the result falls back to minPositionUs, not positionUs.
      return secondSyncPositionValid ? secondSyncUs : minPositionUs;
    }
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      SeekParameters other = (SeekParameters) obj;
      return toleranceBeforeUs == other.toleranceBeforeUs
          && toleranceAfterUs == other.toleranceAfterUs;
    }
  }

  @Override
  public int hashCode() {
    // Each long is cut to its low 32 bits: (int) Long.MAX_VALUE is -1, so MAX_BOTH hashes to -1 *
    // 31 + -1 = -32. Equal objects still give equal hashes.
    return (((int) toleranceBeforeUs) * 31) + (int) toleranceAfterUs;
  }

}
