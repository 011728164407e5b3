package com.synevik.library;

import androidx.annotation.GuardedBy;
import com.google.android.exoplayer2.util.Assertions;

/**
 * An adjuster for MPEG-2 TS presentation time stamps.
 *
 * <p>MPEG-2 TS presentation time stamps are 33-bit values measured at a 90kHz clock frequency.
 */
@Deprecated
public final class PtsTimestampAdjuster {

  /**
   * Equals 2^33. PTS values are 33 bits wide and wrap back to 0 at this value.
   */
  private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

  /**
   * Sentinel for an unset time, equal to Long.MIN_VALUE + 1.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  public PtsTimestampAdjuster(long firstSampleTimestampUs) {
    reset(firstSampleTimestampUs);
  }

  public static long ptsToUs(long pts) {
    // Multiplies before dividing to keep precision, and the result truncates. For example, pts
    // 90000 gives 1000000 us (one second), and usToPts reverses it.
    return (pts * 1000000) / 90000;
  }

  public static long usToPts(long timeUs) {
    return (timeUs * 90000) / 1000000;
  }

  private final ThreadLocal<Long> threadLocalValue = new ThreadLocal<>();

  /**
   * The first sample timestamp, or a special value if it has not yet been assigned a value.
   */
  @GuardedBy("this")
  private long firstSampleTimestamp;
  @GuardedBy("this")
  private long lastSampleTimestamp;
  @GuardedBy("this")
  private long timestampOffset;

  /**
   * Returns the first sample timestamp, or {@link #TIME_UNSET} if it holds one of the special
   * values.
   */
  public synchronized long getFirstSampleTimestamp() {
    // Long.MAX_VALUE and Long.MAX_VALUE - 1 are the special first-sample markers handled in reset
    // and adjustSampleTimestamp.
    return firstSampleTimestamp == Long.MAX_VALUE || firstSampleTimestamp == Long.MAX_VALUE - 1
        ? TIME_UNSET
        : firstSampleTimestamp;
  }

  public synchronized long getTimestampOffset() {
    return timestampOffset;
  }

  /** Resets the instance. */
  public synchronized void reset(long firstSampleTimestampUs) {
    firstSampleTimestamp = firstSampleTimestampUs;
    // Long.MAX_VALUE fixes the offset at 0, so timestamps pass through unchanged. Any other value
    // leaves the offset unset until the first sample arrives.
    timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0 : TIME_UNSET;
    lastSampleTimestamp = TIME_UNSET;
  }

  public synchronized boolean isOffsetInitialized() {
    return timestampOffset != TIME_UNSET;
  }

  public synchronized long getLastAdjustedTimestamp() {
    return lastSampleTimestamp != TIME_UNSET ? (lastSampleTimestamp + timestampOffset)
        : getFirstSampleTimestamp();
  }

  public synchronized long adjustSampleTimestamp(long timeUs) {
    if (timeUs == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (!isOffsetInitialized()) {
      long firstSampleTimestampUs = this.firstSampleTimestamp;
      // This marker means the first timestamp is read from threadLocalValue for the calling
      // thread.
      if (firstSampleTimestampUs == Long.MAX_VALUE - 1) {
        firstSampleTimestampUs = Assertions.checkNotNull(threadLocalValue.get());
      }
      // Maps the first sample onto the first timestamp. For example, a first timestamp of 5000 and
      // timeUs of 12000 give an offset of -7000.
      timestampOffset = firstSampleTimestampUs - timeUs;
      // Wakes any threads waiting on this object's monitor now that the offset is set.
      notifyAll();
    }
    lastSampleTimestamp = timeUs;
    return timeUs + timestampOffset;
  }

  /**
   * Offsets the given MPEG-2 TS PTS (presentation time stamp) and converts it to microseconds.
   *
   * <p>If a sample timestamp was adjusted before, the PTS is first unwrapped to the wrap count
   * closest to the last adjusted timestamp.
   *
   * @param pts The MPEG-2 TS PTS to adjust. Value may wrap around on overflow.
   * @return The adjusted PTS value in microseconds.
   */
  public synchronized long adjustTsTimestamp(long pts) {
    if (pts == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (lastSampleTimestamp != TIME_UNSET) {
      // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1),
      // and we need to snap to the one closest to lastSampleTimestamp.
      long lastPts = usToPts(lastSampleTimestamp);
      // Rounds lastPts / 2^33 to the nearest integer. For example, lastPts = 2^33 - 100 gives a
      // count of 1. A new pts of 50 then has candidates 50 and 2^33 + 50, and 2^33 + 50 is chosen
      // because it is only 150 away.
      long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
      long ptsWrapBelow = pts + MAX_PTS_PLUS_ONE * (closestWrapCount - 1);
      long ptsWrapAbove = pts + MAX_PTS_PLUS_ONE * closestWrapCount;
      pts =
          Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
              ? ptsWrapBelow
              : ptsWrapAbove;
    }
    return adjustSampleTimestamp(ptsToUs(pts));
  }
}
