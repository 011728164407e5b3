/*
 * Deprecated interface for a player's buffering policy: it hands out an allocator, receives
 * prepare, stop and release calls, and answers whether loading should continue and whether
 * playback should start. Start-playback and track-selection each come as a deprecated form and a
 * per-period form whose defaults call each other, so an implementation overrides at least one
 * method of each pair.
 */
package com.synevik.library;

import com.google.android.exoplayer2.f2;
import com.google.android.exoplayer2.z1;

@Deprecated
public interface BufferControl {
    BufferAllocator getAllocator();

    void onPrepared();

    @Deprecated
    PeriodId DEFAULT_PERIOD_ID = new PeriodId(new Object());

    @Deprecated
    default boolean shouldStartPlayback(
            long bufferedDurationUs,
            float playbackSpeed,
            boolean rebuffering,
            long targetLiveOffsetUs) {
        return shouldStartPlaybackForPeriod(
                f2.d_3,
                DEFAULT_PERIOD_ID,
                bufferedDurationUs,
                playbackSpeed,
                rebuffering,
                targetLiveOffsetUs);
    }

    /**
     * Drops the timeline and period arguments and calls the deprecated form.
     */
    default boolean shouldStartPlaybackForPeriod(
            f2 timeline,
            PeriodId mediaPeriodId,
            long bufferedDurationUs,
            float playbackSpeed,
            boolean rebuffering,
            long targetLiveOffsetUs) {
        return shouldStartPlayback(
                bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs);
    }

    default void onTracksSelectedForPeriod(
            f2 timeline,
            PeriodId mediaPeriodId,
            z1[] renderers,
            TrackGroups trackGroups,
            SelectedTrack[] trackSelections) {
        onTracksSelected(renderers, trackGroups, trackSelections);
    }

    @Deprecated
    default void onTracksSelected(
            z1[] renderers, TrackGroups trackGroups, SelectedTrack[] trackSelections) {
        onTracksSelectedForPeriod(
                f2.d_3,
                DEFAULT_PERIOD_ID,
                renderers,
                trackGroups,
                trackSelections);
    }

    void onStopped();

    void onReleased();

    boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed);

    boolean isLoading();

    long getBufferedPositionUs();
}
