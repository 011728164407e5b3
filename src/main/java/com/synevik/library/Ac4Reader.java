/*
 * Splits an AC-4 byte stream into frames with a three-state machine that is kept across consume
 * calls: search for the two-byte sync word, collect a 16-byte header, then pass the rest of the
 * frame straight to the track output. Each parsed header may replace the published format, and it
 * sets the frame size and duration. Timestamps come from packetStarted; each completed frame is
 * stamped with the pending time, which then moves on by one frame duration. createTracks must run
 * before consume, which checks output for null.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses a continuous AC-4 byte stream and extracts individual frames.
 */
@Deprecated
public final class Ac4Reader implements ElementaryStreamReader {
    @Nullable
    private final String language;
    private final BitReader headerScratch;
    private final ByteReader headerBuffer;
    private String trackId;
    private Format format;
    private TrackOutput output;
    private int state;
    private int bytesRead;
    private int frameSize;
    private boolean seenFirstSyncByte;
    // Whether the last sync word ended in 0x41.
    private boolean seenSecondSyncByte;
    private long pendingTimeUs;
    private long frameDurationUs;

    /**
     * Creates a new reader for raw AC-4 byte streams.
     */
    public Ac4Reader() {
        this(null);
    }

    public Ac4Reader(@Nullable String language) {
        headerScratch = new BitReader(new byte[16]);
        headerBuffer = new ByteReader(headerScratch.data);
        state = Ac4Reader.STATE_FINDING_SYNC;
        // This value marks that no timestamp is known; frames finished while it is set get no
        // sample metadata.
        pendingTimeUs = -9223372036854775807L;
        this.language = language;
    }

    private boolean copyBytes(ByteReader from, byte[] to, int targetLength) {
        // Reads only what is still missing toward targetLength, and bytesRead persists, so a
        // header split over several packets is completed by later calls.
        int bytesToRead = Math.min(from.bytesLeft(), targetLength - bytesRead);

        from.readBytes(to, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    @RequiresNonNull({"output"})
    private void parseHeader() {
        headerScratch.setPosition(0);
        Ac4Util.SyncFrameInfo syncFrameInfo = Ac4Util.parseAc4SyncframeInfo(headerScratch);
        Format oldFormat = format;

        // A new format is built and sent to output only when none exists yet or a compared field
        // disagrees with the parsed header, so repeated identical headers do not republish it.
        if (oldFormat == null || syncFrameInfo.channelCount != oldFormat.L || syncFrameInfo.sampleRate != oldFormat.M || !"audio/ac4".equals(oldFormat.y)) {
            format = new Format.Builder()
                    .U(trackId)
                    .g0("audio/ac4")
                    .J(syncFrameInfo.channelCount)
                    .h0(syncFrameInfo.sampleRate)
                    .X(language)
                    .G();
            output.format(format);
        }
        frameSize = syncFrameInfo.frameSize;
        // Integer division truncates: a sampleCount of 2048 over a divisor of 48000 gives 42666
        // µs.
        frameDurationUs = syncFrameInfo.sampleCount * 1_000_000L / format.M;
    }

    /**
     * Reads until the next sync word.
     *
     * @return Whether a sync word was found.
     */
    private boolean skipToSyncWord(ByteReader data) {
        while (data.bytesLeft() > 0) {
            if (!seenFirstSyncByte) {
                seenFirstSyncByte = data.readUnsignedByte() == Ac4Reader.AC41_SYNCWORD_FIRST_BYTE;
            } else {
                int syncWordSecondByte = data.readUnsignedByte();

                // A 0xAC here restarts the match, so a run such as 0xAC 0xAC 0x40 still finds the
                // word.
                seenFirstSyncByte = syncWordSecondByte == Ac4Reader.AC41_SYNCWORD_FIRST_BYTE;
                if (syncWordSecondByte == 64 || syncWordSecondByte == Ac4Reader.AC4_SYNCWORD_ASPF) {
                    seenSecondSyncByte = syncWordSecondByte == Ac4Reader.AC4_SYNCWORD_ASPF;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void reset() {
        state = Ac4Reader.STATE_FINDING_SYNC;
        bytesRead = 0;
        seenFirstSyncByte = false;
        seenSecondSyncByte = false;
        pendingTimeUs = -9223372036854775807L;
    }

    @Override
    public void consume(ByteReader data) {
        Preconditions.checkNotNull(output);

        while (data.bytesLeft() > 0) {
            int bytesToRead;

            switch (state) {
                case Ac4Reader.STATE_FINDING_SYNC:
                    if (skipToSyncWord(data)) {
                        state = Ac4Reader.STATE_READING_HEADER;
                        // The search consumed the two sync bytes, so they are written back as the
                        // first header bytes; -84 is 0xAC as a signed byte.
                        headerBuffer.getData()[0] = -84;
                        headerBuffer.getData()[1] = (byte) (seenSecondSyncByte ? 65 : 64);
                        bytesRead = 2;
                    }
                    break;
                case Ac4Reader.STATE_READING_HEADER:
                    if (copyBytes(data, headerBuffer.getData(), 16)) {
                        parseHeader();
                        headerBuffer.reset(0);
                        // The whole 16-byte header is emitted as sample data, and bytesRead stays
                        // at 16, so the sample state counts the header toward frameSize.
                        output.sampleData(headerBuffer, 16);
                        state = Ac4Reader.STATE_READING_SAMPLE;
                    }
                    break;
                case Ac4Reader.STATE_READING_SAMPLE:
                    bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    output.sampleData(data, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead != frameSize) {
                        break;
                    }
                    // Metadata follows only once the whole frame has been passed on; without a
                    // known time, the frame's bytes are output but never stamped.
                    if (pendingTimeUs != -9223372036854775807L) {
                        output.sampleMetadata(pendingTimeUs, 1, frameSize, 0, null);
                        pendingTimeUs += frameDurationUs;
                    }
                    // bytesRead is not cleared here, because the sync state sets it to 2 once the
                    // next word is found.
                    state = Ac4Reader.STATE_FINDING_SYNC;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackFormats.RangeSpec generator) {
        generator.generateNewId();
        trackId = generator.getFormatId();

        output = extractorOutput.track(generator.getTrackId(), 1);
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // An unset time leaves the pending time running on from the previous frames.
        if (pesTimeUs != -9223372036854775807L)
            pendingTimeUs = pesTimeUs;
    }

    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;
    // The sync word is 0xAC followed by 0x40 or 0x41.
    private static final int AC41_SYNCWORD_FIRST_BYTE = 0xAC;
    private static final int AC4_SYNCWORD_ASPF = 0x41;
}
