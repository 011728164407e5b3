/*
 * Holds the outcome of a track selection: an entry per renderer, the selections, plus info and a
 * tag. Equivalence compares renderers and selections index by index and ignores info and tag.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

@Deprecated
public final class TrackSelectorResult {

  public final int rendererCount;
  public final BoolWrapper[] renderers;
  public final TrackSelection[] selections;
  public final com.google.android.exoplayer2.g2 info;
  @Nullable public final Object tag;

  public TrackSelectorResult(
      BoolWrapper[] renderers,
      TrackSelection[] selections,
      com.google.android.exoplayer2.g2 info,
      @Nullable Object tag) {
    this.renderers = renderers;
    // selections is cloned, so later changes to the caller's array do not alter this result, while
    // renderers is kept as passed.
    this.selections = selections.clone();
    this.info = info;
    this.tag = tag;
    rendererCount = renderers.length;
  }

  public boolean isEquivalentTo(@Nullable TrackSelectorResult other) {
    // Arrays of different length are never equivalent, and same-length arrays are equivalent only
    // when every index matches.
    if (other == null || other.selections.length != selections.length) {
      return false;
    }
    for (int i = 0; i < selections.length; i++) {
      if (!isRendererEquivalent(other, i)) {
        return false;
      }
    }
    return true;
  }

  public boolean isRendererEquivalent(@Nullable TrackSelectorResult other, int index) {
    if (other == null) {
      return false;
    }
    return AndroidUtil.areEqual(renderers[index], other.renderers[index])
        && AndroidUtil.areEqual(selections[index], other.selections[index]);
  }

  public boolean isRendererEnabled(int index) {
    // A renderer counts as enabled when its entry is non-null, and an index out of range throws.
    return renderers[index] != null;
  }
}
