/*
 * Detects a stream of frames that begin with one of two sync words, possibly after leading ID3
 * tags, and feeds its bytes to an Ac4Reader that produces one track. Detection uses sniff, which
 * only peeks at the input. After that, init declares the track and a seek map without a known
 * duration, and read pushes chunks until the input ends. A seek resets the reader and clears the
 * started flag, so the next read starts a new packet at time zero.
 */
package com.synevik.library;

import java.io.IOException;

@Deprecated
public final class Id3SkippingExtractor implements Extractor {

    /**
     * Each factory call returns a one-element array holding a new extractor, so instances share no
     * state.
     */
    public static final ExtractorsFactory FACTORY =
            () ->
                    createExtractors();

    private final Ac4Reader frameReader;
    private final ByteReader buffer;

    /**
     * Stays false until the first read after construction or a seek. That read starts a packet at
     * time zero before consuming any bytes.
     */
    private boolean initialized;

    public Id3SkippingExtractor() {
        frameReader = new Ac4Reader();
        buffer = new ByteReader(16384);
    }

    private static Extractor[] createExtractors() {
        return new Extractor[]{new Id3SkippingExtractor()};
    }

    @Override
    public void seek(long position, long timeUs) {
        initialized = false;
        frameReader.seek();
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Ten bytes cover a whole ID3 header: three tag bytes, three version and flag bytes, and a
        // four-byte size.
        ByteReader scratch = new ByteReader(10);
        int startPos = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3); // skip major version, minor version and flags
            int framesLength =
                    scratch.readSynchSafeInt();
            // Each tag adds its 10-byte header plus its body. For example, two tags with bodies of
            // 100 and 50 bytes give startPos 170.
            startPos += 10 + framesLength;
            input.advancePeekPosition(framesLength);
        }
        // Rewinds the peek position and sets it just past the last tag, so the frame search begins
        // at startPos.
        input.resetPeekPosition();
        input.advancePeekPosition(startPos);

        int headerPosition = startPos;
        int validFramesCount = 0;
        // Success needs four matching headers in a row. A mismatch resets the count and retries
        // one byte later. The search gives up when a frame size can't be parsed or the offset
        // reaches 8192 bytes past startPos.
        while (true) {
            input.peekFully(scratch.getData(), 0, 7);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // sync words 0xAC40 and 0xAC41
            if (syncBytes == 44096 || syncBytes == 44097) {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    return true;
                }

                int frameSize = SyncFinder.parseSyncframeSize(scratch.getData(), syncBytes);
                if (frameSize == -1) {
                    return false;
                }
                // The seven header bytes have already been peeked, so only the rest of the frame
                // is skipped to land on the next header.
                input.advancePeekPosition(frameSize - 7);
            } else {
                validFramesCount = 0;
                input.resetPeekPosition();
                headerPosition++;
                if (headerPosition - startPos >= 8192) {
                    return false;
                }
                // After the reset, advancing by headerPosition puts the peek exactly one byte
                // later than the previous attempt.
                input.advancePeekPosition(headerPosition);
            }
        }
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        frameReader.createTracks(extractorOutput, new TrackFormats.RangeSpec(0, 1));
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMap.UnknownDurationSeekMap(-9223372036854775807L));
    }

    @Override
    public int read(ExtractorInput input, SeekPosition seekPosition)
            throws IOException {
        // Each call passes at most one 16384-byte chunk to the frame reader. It returns 0 to ask
        // for more input, or -1 once the input is exhausted.
        int bytesRead = input.read(buffer.getData(), 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        if (!initialized) {
            frameReader.packetStarted(/* timeUs= */ 0L, 4);
            initialized = true;
        }
        frameReader.consume(buffer);

        return 0;
    }

    @Override
    public void release() {
        // do nothing.
    }
}
