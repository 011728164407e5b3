package com.synevik.library;

import androidx.annotation.Nullable;

/**
 * Value key made of a group id, two formats and two indices. At least one index must be zero: (0,
 * 3) is accepted, (2, 3) is rejected.
 */
@Deprecated
public final class MediaSelectionKey {

  public final String groupId;
  public final com.google.android.exoplayer2.t0 primaryFormat;
  public final com.google.android.exoplayer2.t0 secondaryFormat;
  public final int primaryIndex;
  public final int secondaryIndex;

  public MediaSelectionKey(String groupId, com.google.android.exoplayer2.t0 primaryFormat,
      com.google.android.exoplayer2.t0 secondaryFormat, int primaryIndex, int secondaryIndex) {
    // The index rule is checked before any field is set, so a bad key is never half-built.
    Preconditions.checkArgument(primaryIndex == 0 || secondaryIndex == 0);
    this.groupId = Preconditions.checkNotEmpty(groupId);
    this.primaryFormat = Preconditions.checkNotNull(primaryFormat);
    this.secondaryFormat = Preconditions.checkNotNull(secondaryFormat);
    this.primaryIndex = primaryIndex;
    this.secondaryIndex = secondaryIndex;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    MediaSelectionKey other = (MediaSelectionKey) obj;
    return primaryIndex == other.primaryIndex
        && secondaryIndex == other.secondaryIndex
        && groupId.equals(other.groupId)
        && primaryFormat.equals(other.primaryFormat)
        && secondaryFormat.equals(other.secondaryFormat);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal keys always produce equal hashes.
    int result = 17;
    result = 31 * result + primaryIndex;
    result = 31 * result + secondaryIndex;
    result = 31 * result + groupId.hashCode();
    result = 31 * result + primaryFormat.hashCode();
    result = 31 * result + secondaryFormat.hashCode();
    return result;
  }

}
