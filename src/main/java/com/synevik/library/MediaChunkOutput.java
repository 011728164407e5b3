/*
 * Hands out track outputs during chunk extraction by matching a requested type against trackTypes;
 * sampleStreams shares its indices, so both arrays must line up and have equal length.
 */
package com.synevik.library;

@Deprecated
public final class MediaChunkOutput implements ChunkExtractor.TrackOutputProvider {

  private final int[] trackTypes;
  private final com.google.android.exoplayer2.source.b0[] sampleStreams;

  public MediaChunkOutput(int[] trackTypes, com.google.android.exoplayer2.source.b0[] sampleStreams) {
    this.trackTypes = trackTypes;
    this.sampleStreams = sampleStreams;
  }

  public int[] getBufferedPositions() {
    int[] bufferedPositions = new int[sampleStreams.length];
    // Keeps stream order, one entry per sample stream.
    for (int i = 0; i < sampleStreams.length; i++) {
      bufferedPositions[i] = sampleStreams[i].G();
    }
    return bufferedPositions;
  }

  public void seekTo(long positionUs) {
    for (com.google.android.exoplayer2.source.b0 sampleStream : sampleStreams) {
      sampleStream.Z(positionUs);
    }
  }

  // TrackOutputProvider implementation.

  @Override
  public TrackOutput track(int id, int type) {
    // The first match wins, so duplicate types resolve to the lowest index; unmatched types are
    // logged and get a DummyTrackOutput rather than null, so extraction continues.
    for (int i = 0; i < trackTypes.length; i++) {
      if (type == trackTypes[i]) {
        return sampleStreams[i];
      }
    }
    DebugLog.w("BaseMediaChunkOutput", "Unmatched track of type: " + type);
    return new DummyTrackOutput();
  }
}
