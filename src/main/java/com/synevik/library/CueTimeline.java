/*
 * Deprecated subtitle made from WebVTT cue infos that answers the player's timing queries. The
 * constructor records a start and end time for each cue and keeps a sorted copy of all those times
 * as the event timeline. getCues selects the cues that are active at a given time and stacks the
 * cues that have no explicit line.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

@Deprecated
final class CueTimeline implements Subtitle {
    private final List<WebvttCueInfo> cues;
    /**
     * Every start and end time in ascending order; the event indices used by getNextEventTimeIndex
     * and getEventTime refer to this array.
     */
    private final long[] sortedTimes;
    /**
     * Holds cue i's start at index 2i and its end at 2i+1, in the same order as the cues list.
     */
    private final long[] startEndTimes;

    public CueTimeline(List<WebvttCueInfo> list) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(list));
        this.startEndTimes = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            WebvttCueInfo cueInfo = list.get(i);
            int i2 = i * 2;
            long[] times = this.startEndTimes;
            times[i2] = cueInfo.startTimeUs;
            times[i2 + 1] = cueInfo.endTimeUs;
        }
        long[] times = this.startEndTimes;
        // The sort runs on a copy, so startEndTimes keeps its per-cue pairing.
        this.sortedTimes = Arrays.copyOf(times, times.length);
        Arrays.sort(this.sortedTimes);
    }

    private static int compareByStart(WebvttCueInfo cueInfo, WebvttCueInfo cueInfo2) {
        return Long.compare(cueInfo.startTimeUs, cueInfo2.startTimeUs);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // With inclusive false the search finds the first time strictly greater than timeUs: for
        // sorted times [0, 1000, 2000, 3000] and timeUs 1000 it returns 2. Past the last time, -1
        // means there is no further event.
        int index = Util.binarySearchCeil(this.sortedTimes, timeUs, false, false);
        if (index >= this.sortedTimes.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        ArrayList<Cue> arrayList = new ArrayList<>();
        ArrayList<WebvttCueInfo> arrayList2 = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] times = this.startEndTimes;
            int i2 = i * 2;
            // A cue is active from its start inclusive to its end exclusive, so at exactly its end
            // time it no longer shows.
            if (times[i2] <= timeUs && timeUs < times[i2 + 1]) {
                WebvttCueInfo cueInfo = this.cues.get(i);
                Cue cue = cueInfo.cue;
                // This value is -Float.MAX_VALUE, the unset-line marker; those cues get positions
                // assigned below instead of being returned as they are.
                if (cue.line == -3.4028235E38f) {
                    arrayList2.add(cueInfo);
                } else {
                    arrayList.add(cue);
                }
            }
        }
        // Collections.sort is stable, so cues with equal start times keep their list order.
        Collections.sort(arrayList2, (cueInfo, cueInfo2) -> compareByStart(cueInfo, cueInfo2));
        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
            // Line type 1 counts lines, and negative numbers count up from the bottom: the
            // earliest-starting unpositioned cue gets -1, the next -2, and so on, so they stack
            // without overlapping.
            arrayList.add(arrayList2.get(i3).cue.buildUpon().setLine(-1 - i3, 1).build());
        }
        return arrayList;
    }

    @Override
    public long getEventTime(int i) {
        boolean inRange = true;
        // Indices outside 0 to getEventTimeCount()-1 fail the argument checks instead of reading
        // the array.
        Assertions.checkArgument(i >= 0);
        if (i >= this.sortedTimes.length) {
            inRange = false;
        }
        Assertions.checkArgument(inRange);
        return this.sortedTimes[i];
    }

    @Override
    public int getEventTimeCount() {
        return this.sortedTimes.length;
    }
}
