/*
 * Seeks by binary search over byte positions in a stream of start-code-prefixed packs. The base
 * BinarySearchSeeker drives the search, and for each probe position PsPositionReader peeks up to
 * 20000 bytes. It reads each pack's timestamp through PackTimestampReader and the
 * PtsTimestampAdjuster, then reports whether the target lies below, near or above that window. One
 * BitReader is reused across probes and emptied by reset.
 */
package com.synevik.library;

import java.io.IOException;

@Deprecated
final class ProgramStreamSeeker extends BinarySearchSeeker {
    public ProgramStreamSeeker(PtsTimestampAdjuster ptsTimestampAdjuster, long durationUs, long inputLength) {
        super(new BinarySearchSeeker.IdentityConverter(), new PsPositionReader(ptsTimestampAdjuster), durationUs, 0, durationUs + 1, 0, inputLength, 188, 1_000);
    }

    /**
     * Reads four bytes as a big-endian int without checking bounds, so callers first ensure
     * bytesLeft() is at least 4; bytes 00 00 01 BA give 442.
     */
    private static int readBigEndianInt(byte[] data, int offset) {
        return (data[offset + 3] & 0xff) | (((((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)) | ((data[offset + 2] & 0xff) << 8)));
    }

    private static final class PsPositionReader implements BinarySearchSeeker.PositionSearcher {
        private final BitReader buffer;
        private final PtsTimestampAdjuster source;

        @Override
        public void reset() {
            this.buffer.replaceData(AndroidUtil.EMPTY_BYTE_ARRAY);
        }

        // Moves the reader past the current pack, or to the limit if the pack is truncated.
        private static void skipPackHeader(BitReader bitReader) {
            int limit = bitReader.limit();
            // The header needs 9 fixed bytes plus the byte holding the stuffing length.
            if (bitReader.bytesLeft() < 10) {
                bitReader.setPosition(limit);
                return;
            }
            bitReader.skipBytes(9);
            // Only the low three bits count, so a byte of 0xFA means 2 stuffing bytes.
            int stuffingLength = bitReader.readUnsignedByte() & 7;
            if (bitReader.bytesLeft() < stuffingLength) {
                bitReader.setPosition(limit);
                return;
            }
            bitReader.skipBytes(stuffingLength);
            if (bitReader.bytesLeft() < 4) {
                bitReader.setPosition(limit);
                return;
            }
            // A 443 word right after the stuffing starts a block with a 2-byte length after its
            // 4-byte code, and the whole block is skipped.
            if (readBigEndianInt(bitReader.getData(), bitReader.getPosition()) == 443) {
                bitReader.skipBytes(4);
                int headerLength = bitReader.readUnsignedShort();
                if (bitReader.bytesLeft() < headerLength) {
                    bitReader.setPosition(limit);
                    return;
                }
                bitReader.skipBytes(headerLength);
            }
            while (bitReader.bytesLeft() >= 4) {
                int startCode = readBigEndianInt(bitReader.getData(), bitReader.getPosition());
                // Skips each following packet whose word begins 00 00 01 and is neither 442 nor
                // 441; it stops at either of those or at any word without that prefix.
                if (startCode != 442 && startCode != 441 && (startCode >>> 8) == 1) {
                    bitReader.skipBytes(4);
                    if (bitReader.bytesLeft() < 2) {
                        bitReader.setPosition(limit);
                        return;
                    }
                    int packetLength = bitReader.readUnsignedShort();
                    bitReader.setPosition(Math.min(bitReader.limit(), bitReader.getPosition() + packetLength));
                } else {
                    return;
                }
            }
        }

        @Override
        public SearchResult search(SeekableInput input, long targetTimestamp) throws IOException {
            long startPosition = input.getPosition();
            // The window is at most 20000 bytes and shrinks near the end of input; for example,
            // 5000 bytes left gives a 5000-byte window.
            int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
            this.buffer.resetTo(bytesToSearch);
            input.peekFully(this.buffer.getData(), 0, bytesToSearch);
            return searchSeekPoint(this.buffer, targetTimestamp, startPosition);
        }

        private SearchResult searchSeekPoint(BitReader bitReader, long targetTimestamp, long bufferStartPosition) {
            // Long.MIN_VALUE + 1 marks that no timestamp has been seen yet; the same value is
            // compared against readScrValue's result to skip packs without a usable timestamp.
            long lastTimestamp = -9_223_372_036_854_775807L;
            int lastPackEnd = -1;
            int lastPackStart = -1;
            while (true) {
                if (bitReader.bytesLeft() < 4) {
                    break;
                } else if (readBigEndianInt(bitReader.getData(), bitReader.getPosition()) != 442) {
                    bitReader.skipBytes(1);
                } else {
                    bitReader.skipBytes(4);
                    long scrValue = PackTimestampReader.readScrValue(bitReader);
                    if (scrValue != -9_223_372_036_854_775807L) {
                        long timestamp = this.source.adjustTimestamp(scrValue);
                        // Past the target: with no earlier timestamp the whole window is above it,
                        // otherwise the position recorded with the last timestamp is returned.
                        if (timestamp > targetTimestamp) {
                            if (lastTimestamp == -9_223_372_036_854_775807L) {
                                return SearchResult.aboveTarget(timestamp, bufferStartPosition);
                            }
                            return SearchResult.atPosition(bufferStartPosition + ((long) lastPackStart));
                        } else if (100000L + timestamp > targetTimestamp) {
                            return SearchResult.atPosition(bufferStartPosition + ((long) bitReader.getPosition()));
                        } else {
                            lastTimestamp = timestamp;
                            lastPackStart = bitReader.getPosition();
                        }
                    }
                    skipPackHeader(bitReader);
                    lastPackEnd = bitReader.getPosition();
                }
            }
            // Every timestamp found was at least 100000 below the target, so it reports
            // belowTarget with the last timestamp and the end of the last parsed pack; with no
            // timestamp at all it returns NONE.
            if (lastTimestamp != -9_223_372_036_854_775807L) {
                return SearchResult.belowTarget(lastTimestamp, bufferStartPosition + ((long) lastPackEnd));
            }
            return SearchResult.NONE;
        }

        private PsPositionReader(PtsTimestampAdjuster ptsTimestampAdjuster) {
            this.source = ptsTimestampAdjuster;
            this.buffer = new BitReader();
        }
    }
}
