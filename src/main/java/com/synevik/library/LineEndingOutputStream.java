package com.synevik.library;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bytes to the session, escaping 0xFF and handling carriage returns.
 */
final class LineEndingOutputStream extends OutputStream {

    private boolean convertLineEndings = true;
    private boolean pendingCarriageReturn = false;
    private Vt100Session sink;

    LineEndingOutputStream(Vt100Session sink) {
        this.sink = sink;
    }

    @Override
    public void close() throws IOException {
        sink.closeStream();
    }

    @Override
    public void flush() throws IOException {
        sink.flushStream();
    }

    @Override
    public void write(int i) throws IOException {
        synchronized(sink) {
            // Only the low eight bits are sent, so 0x1FF is treated as 0xFF and doubled.
            i &= 0x00FF;

            if(sink.isOptionEnabled(StreamOption.CRLF_CONVERSION)) {
                if (pendingCarriageReturn) {
                    if (convertLineEndings) {
                        // The CR was already sent; complete it with LF here.
                        sink.writeByte(0x0A);
                        if (i == 0x0A) {
                            // The incoming LF is the trailing part of CRLF and is consumed.
                            pendingCarriageReturn = false;
                            return;
                        }
                    } else if (i != 0x0A) {
                        // A bare CR is followed by NUL.
                        sink.writeByte(0x0);
                    }
                }

                // Cleared before the switch so it stays set only when the byte just written was a
                // CR.
                pendingCarriageReturn = false;

                switch (i) {
                    case 0x0D:
                        sink.writeByte(0x0D);
                        pendingCarriageReturn = true;
                        break;
                    // 0xFF is sent twice as its escaped form, and the receiver must collapse the
                    // pair.
                    case 0xFF:
                        sink.writeByte(0xFF);
                        sink.writeByte(0xFF);
                        break;
                    default:
                        sink.writeByte(i);
                        break;
                }
            } else {
                // Without conversion only the 0xFF escape applies, and CR passes through
                // unchanged.
                switch (i) {
                    case 0xFF:
                        sink.writeByte(0xFF);
                        sink.writeByte(0xFF);
                        break;
                    default:
                        sink.writeByte(i);
                        break;
                }
            }
        }
    }

    /**
     * Sends all bytes of the buffer.
     */
    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    /**
     * Sends a block of data byte by byte.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // Holding the lock for the whole block keeps another writer's bytes from landing inside
        // it; the inner write re-enters the same monitor.
        synchronized(sink) {
            while (count-- > 0) {
                // Negative byte values arrive sign-extended and are masked back into 0 to 255 by
                // write(int).
                write(buffer[offset]);
                offset++;
            }
        }
    }

}
