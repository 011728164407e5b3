/*
 * Deprecated immutable key made of a group id, two formats and their two indexes. equals and
 * hashCode both use all five fields, so equal keys always hash alike. The constructor validates
 * its arguments before any field is stored.
 */
package com.synevik.library;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

@Deprecated
public final class MediaSelectionKey {

  public final String groupId;
  public final Format primaryFormat;
  public final Format secondaryFormat;
  public final int primaryIndex;
  public final int secondaryIndex;

  public MediaSelectionKey(String groupId, Format primaryFormat,
      Format secondaryFormat, int primaryIndex, int secondaryIndex) {
    // At least one index must be zero: (2, 0) passes, while (2, 1) throws
    // IllegalArgumentException.
    Assertions.checkArgument(primaryIndex == 0 || secondaryIndex == 0);
    // groupId must be non-null and non-empty, and both formats must be non-null, which lets equals
    // and hashCode call their methods without null checks.
    this.groupId = Assertions.checkNotEmpty(groupId);
    this.primaryFormat = Assertions.checkNotNull(primaryFormat);
    this.secondaryFormat = Assertions.checkNotNull(secondaryFormat);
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
    // Uses the 17/31 multiply-and-add scheme over the same fields that equals compares; int
    // overflow simply wraps.
    int result = 17;
    result = 31 * result + primaryIndex;
    result = 31 * result + secondaryIndex;
    result = 31 * result + groupId.hashCode();
    result = 31 * result + primaryFormat.hashCode();
    result = 31 * result + secondaryFormat.hashCode();
    return result;
  }

}
