package com.synevik.library;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.List;

@Deprecated
final class ClosedCaptionTrackWriter {
    /**
     * The formats of the caption representations.
     */
    private final List<Format> formats;
    /**
     * The track outputs to which caption samples are written, one per closed caption representation.
     */
    private final TrackOutput[] trackOutputs;

    /**
     * Allocates one output slot per format; the slots stay null until createTracks fills them.
     */
    public ClosedCaptionTrackWriter(List<Format> formats) {
        this.formats = formats;
        trackOutputs = new TrackOutput[formats.size()];
    }

    /**
     * Consumes the remainder of {@code data}, outputting it with given timestamp to {@link
     * #trackOutputs}.
     *
     * @param timeUs8    The timestamp to be attached to the sample.
     * @param byteReader The data to be consumed.
     */
    public void consume(long timeUs8, ByteReader byteReader) {
        // The header needs 9 bytes: two ints and one byte. Shorter data is ignored without being
        // read.
        if (byteReader.bytesLeft() < 9) {
            return;
        }
        int ccCount = byteReader.readInt();
        int identifier = byteReader.readInt();
        int typeCode = byteReader.readUnsignedByte();
        // The remaining data goes to CeaUtil only when all three header values match exactly;
        // anything else is dropped.
        if (ccCount == 0x01b2 && identifier == 0x47413934 && typeCode == 0x03) {
            CeaUtil.consume(timeUs8, byteReader, trackOutputs);
        }
    }

    /**
     * Creates track outputs and configures them with the formats to be consumed.
     */
    public void createTracks(ExtractorOutput extractorOutput, TrackFormats.RangeSpec rangeSpec) {
        // trackOutputs[i] is paired with formats.get(i). Each format must carry a CEA-608 or
        // CEA-708 MIME type to pass the check.
        for (int i = 0; i < trackOutputs.length; i++) {
            rangeSpec.start();
            int id = rangeSpec.getTrackId();
            TrackOutput output = extractorOutput.track(id, C.TRACK_TYPE_TEXT);
            Format inputFormat = this.formats.get(i);
            String mimeType = inputFormat.y;
            Preconditions.checkArgument(
                    MimeTypes.APPLICATION_CEA608.equals(mimeType) || MimeTypes.APPLICATION_CEA708.equals(mimeType),
                    "Invalid closed caption MIME type provided: " + mimeType);
            Format outputFormat =
                    new Format.Builder()
                            .U(rangeSpec.getLanguage())
                            .g0(mimeType)
                            .i0(inputFormat.n)
                            .X(inputFormat.k)
                            .H(inputFormat.Q)
                            .V(inputFormat.A)
                            .G();
            output.format(outputFormat);
            trackOutputs[i] = output;
        }
    }
}
