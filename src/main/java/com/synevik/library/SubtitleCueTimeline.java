/*
 * Subtitle timeline backed by a TTML node tree. Event times are read once from the root at
 * construction and then served by index or binary search. Cue lookups go to the root along with
 * the stored regions, styles and aliases.
 */
package com.synevik.library;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A {@link SubtitleTimeline} that exposes the subtitle contents as a sequence of cues. */
@Deprecated
/* package */ final class SubtitleCueTimeline implements SubtitleTimeline {

  private final TtmlNode rootNode;
  private final Map<String, StyleSpec> styles;
  private final Map<String, String> aliases;
  private final Map<String, Style> regions;
  private final long[] eventTimesUs;

  public SubtitleCueTimeline(TtmlNode root, Map<String, Style> globalRegions, Map<String, StyleSpec> globalStyles, Map<String, String> globalAliases) {
    this.rootNode = root;
    this.styles = globalStyles;
    this.aliases = globalAliases;
    // A null region map becomes an empty map and a non-null one is wrapped read-only; styles and
    // aliases are kept as passed.
    this.regions =  globalRegions != null ? Collections.unmodifiableMap(globalRegions) : Collections.emptyMap();
    this.eventTimesUs = root.getEventTimesUs();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Returns the index of the first event strictly after timeUs, or -1 when there is none, and
    // needs eventTimesUs sorted ascending. With times {0, 10, 10, 20}: timeUs 5 is not found, so
    // ~index gives the insertion point 1. For timeUs 10, the loop steps past both 10s to index 3.
    // For timeUs 20, the index reaches 4, past the end, so the result is -1.
    int index = Arrays.binarySearch(eventTimesUs, timeUs);
    if (index < 0) {
      index = ~index;
    } else {
      while (index < eventTimesUs.length && eventTimesUs[index] == timeUs) {
        index++;
      }
    }
    return index >= eventTimesUs.length ? -1 : index;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return rootNode.getCues(timeUs, regions, styles, aliases);
  }

  @Override
  public long getEventTimeUs(int index) {
    return eventTimesUs[index];
  }

  @Override
  public int getEventCount() {
    return eventTimesUs.length;
  }


}
