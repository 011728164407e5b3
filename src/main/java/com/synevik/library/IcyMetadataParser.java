/*
 * Decodes an ICY metadata block into one IcyInfo entry that holds the raw bytes plus any stream
 * title and URL. The bytes are first decoded to text, trying UTF-8 and then ISO-8859-1. The buffer
 * is rewound afterwards so the raw copy can read it again from the start. The text is then scanned
 * for key='value'; pairs.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

@Deprecated
public final class IcyMetadataParser extends SimpleMetadataDecoder {
    /**
     * Pattern that extracts key-value pairs of the form {@code key='value';}.
     */
    private static final Pattern STREAM_TITLE_PATTERN =
            Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    /**
     * Both decoders are reused across calls, so each decode path resets the one it used.
     */
    private final CharsetDecoder primaryDecoder = Charsets.UTF_8.newDecoder();
    private final CharsetDecoder fallbackDecoder = Charsets.ISO_8859_1.newDecoder();

    /**
     * Decodes a {@link ByteBuffer} to a {@link String}, first with the primary charset and then with
     * the fallback one. Returns null if neither can decode it.
     */

    @Nullable
    private String decodeText(ByteBuffer buffer) {
        String result;
        try {
            result = primaryDecoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            // The failed UTF-8 attempt may have moved the buffer position, so the buffer is
            // rewound before the fallback reads it.
            primaryDecoder.reset();
            ((Buffer) buffer).rewind();
            try {
                return fallbackDecoder.decode(buffer).toString();
            } catch (CharacterCodingException silentlyIgnored) {
                return null;
            } finally {
                fallbackDecoder.reset();
                ((Buffer) buffer).rewind();
            }
        } catch (Throwable e) {
            primaryDecoder.reset();
            ((Buffer) buffer).rewind();
            throw e;
        }
        primaryDecoder.reset();
        ((Buffer) buffer).rewind();
        return result;
    }

    @Override
    protected Metadata decode(MetadataInputBuffer inputDataItem, ByteBuffer buffer) {
        String iso = decodeText(buffer);
        String streamTitle = null;
        String streamUrl = null;

        // Copies limit bytes starting from position zero, which the rewind in decodeText provides;
        // if no charset decoded the text, only these bytes are kept and title and URL stay null.
        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);
        if (iso == null) {
            return new Metadata(new Metadata.Entry[]{new IcyInfo(rawMetadata, streamTitle, streamUrl)});

        }
        Matcher matcher = STREAM_TITLE_PATTERN.matcher(iso);
        // Each match is at least five characters long, so the offset always moves forward. A
        // repeated key overwrites the earlier value, keys are compared case-insensitively, and
        // other keys are ignored. For StreamTitle='A';StreamUrl='b'; the title is A and the URL is
        // b.
        for (int lastScanOffset = 0; matcher.find(lastScanOffset); lastScanOffset = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key == null) {
                continue;
            }
            switch (Ascii.toLowerCase(key)) {
                case "streamtitle":
                    streamTitle = value;
                    break;
                case "streamurl":
                    streamUrl = value;
                    break;
            }
        }
        return new Metadata(new Metadata.Entry[]{new IcyInfo(rawMetadata, streamTitle, streamUrl)});

    }
}
