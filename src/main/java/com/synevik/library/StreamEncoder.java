/*
 * Glide encoder for stream data. It borrows a 64 KiB byte buffer from the ArrayPool, copies the
 * input to the file until end of stream, and returns the buffer in finally. An IOException is
 * logged only when debug logging is enabled and is reported as a false result.
 */
package com.synevik.library;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Writes the data from the given {@link InputStream} to a {@link File}, copying through a
 * buffer taken from the provided pool.
 */
public class StreamEncoder implements Encoder<InputStream> {
    private static final String TAG = "StreamEncoder";

    private final ArrayPool bytePool;

    public StreamEncoder(ArrayPool bytePool) {
        this.bytePool = bytePool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file,
                          @NonNull Options options) {
        byte[] buffer = bytePool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failing close count as an error, so success becomes
            // true only after close succeeds.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    // Closing an already closed FileOutputStream has no effect, so this close
                    // matters only when the try block failed before its own close.
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool even when opening or writing failed.
            bytePool.put(buffer);
        }
        // false means the file may have been created and left partly written.
        return success;
    }
}
