/*
 * Rewrites line endings to CR LF as bytes pass to the wrapped stream: a lone LF gets a CR written
 * before it, while a CR is written at once and remembered so the LF after it is not doubled. Array
 * writes send each byte through the single-byte path, so one flag covers every write call.
 */
package com.synevik.library;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CrLfNormalizingOutputStream extends FilterOutputStream {
    /**
     * True only right after a CR; it persists across calls, so a CR ending one array still pairs
     * with an LF starting the next.
     */
    private boolean lastWasCr = false;

    public CrLfNormalizingOutputStream(OutputStream s) {
        super(s);
    }

    // a bare LF gets a CR in front of it; an existing CR LF pair is left alone
    @Override
    public synchronized void write(int c) throws IOException {
        if (c == 10) {
            if (!this.lastWasCr) {
                this.out.write(13);
            }
        } else if (c == 13) {
            this.lastWasCr = true;
            this.out.write(13);
            return;
        }

        this.lastWasCr = false;
        this.out.write(c);
    }

    @Override
    public synchronized void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) throws IOException {
        int innerOff = off;

        int innerLen;
        for (innerLen = len; innerLen-- > 0; ++innerOff) {
            this.write(b[innerOff]);
        }

    }
}
