package com.synevik.library;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.PlaybackParameters;

/** A chain of {@link AudioProcessor}s. */
@Deprecated
public interface AudioProcessorChain {

  /** Returns the {@link AudioProcessor}s in this chain. */
  AudioProcessor[] getAudioProcessors();

  /**
   * Applies the given playback parameters.
   *
   * @param playbackParameters The requested playback parameters.
   * @return The parameters that should be used.
   */
  PlaybackParameters applyPlaybackParameters(PlaybackParameters playbackParameters);

  /**
   * Returns the media duration for the given duration.
   *
   * @param durationUs The duration to scale.
   * @return The scaled duration.
   */
  long getMediaDuration(long durationUs);

  /** Returns the number of skipped output frames. */
  long getSkippedOutputFrameCount();

  /** Sets whether silence is skipped and returns the resulting setting. */
  boolean applySkipSilenceEnabled(boolean skipSilenceEnabled);
}
