package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

@Deprecated
public final class TrackGroupArray implements com.google.android.exoplayer2.g {

  /**
   * The empty array.
   */
  public static final TrackGroupArray EMPTY = new TrackGroupArray();

  /**
   * Bundle key for the group list; b and fromBundle must use the same key.
   */
  private static final String FIELD_TRACK_GROUPS = PlayerUtil.toKey(0);

  /**
   * The number of groups in the array. Greater than or equal to zero.
   */
  public final int size;

  private final ReadOnlyList<TrackGroup> trackGroups;
  // Lazily initialized hashcode.
  private int cachedHashCode;

  public TrackGroupArray(TrackGroup... trackGroups) {
    this.trackGroups = ReadOnlyList.copyOf(trackGroups);
    this.size = trackGroups.length;
    // Duplicates are only logged; construction still succeeds. Every pair is compared, so cost
    // grows with the square of the size.
    checkForDuplicates();
  }

  /**
   * Logs an error for every pair of equal groups in {@link #trackGroups}.
   */
  private void checkForDuplicates() {
    for (int index = 0; index < trackGroups.size(); index++) {
      for (int index2 = index + 1; index2 < trackGroups.size(); index2++) {
        if (trackGroups.get(index).equals(trackGroups.get(index2))) {
          DebugLog.e(
              "TrackGroupArray",
              "",
              new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
        }
      }
    }
  }

  @Override
  public Bundle b() {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(FIELD_TRACK_GROUPS, BundleLists.toBundles(trackGroups));
    return bundle;
  }

  /**
   * Returns the group at a given index.
   */
  public TrackGroup getTrackGroup(int index) {
    return trackGroups.get(index);
  }

  /**
   * Returns the index of a group within the array.
   *
   * @param group The group.
   * @return The index of the group, or -1 if no such group exists.
   */
  public int indexOf(TrackGroup group) {
    int index = trackGroups.indexOf(group);
    return index < 0 ? -1 : index;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class match is required; size is compared first as a cheap early exit.
    if (obj == null || TrackGroupArray.class != obj.getClass()) {
      return false;
    }
    TrackGroupArray other = (TrackGroupArray) obj;
    return size == other.size && trackGroups.equals(other.trackGroups);
  }

  @Override
  public int hashCode() {
    // This lazy caching relies on trackGroups never changing after construction.
    if (cachedHashCode == 0) {
      cachedHashCode = trackGroups.hashCode();
    }
    return cachedHashCode;
  }

  private static TrackGroupArray fromBundle(Bundle bundle) {
    ArrayList<Bundle> trackGroupBundles = bundle.getParcelableArrayList(FIELD_TRACK_GROUPS);
    // A bundle without the key yields an empty array instead of failing; it equals EMPTY by
    // content but is a separate instance.
    if (trackGroupBundles == null) {
      return new TrackGroupArray();
    }
    return new TrackGroupArray(
        BundleLists.fromBundles(TrackGroup.CREATOR, trackGroupBundles).toArray(new TrackGroup[0]));
  }

  /**
   * Object that can restore {@code TrackGroupArray} from a {@link Bundle}.
   */
  public static final com.google.android.exoplayer2.g.a<TrackGroupArray> CREATOR = TrackGroupArray::fromBundle;
}
