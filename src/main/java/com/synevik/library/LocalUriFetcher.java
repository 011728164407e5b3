/*
 * Glide DataFetcher that opens a Uri through the abstract open and close hooks a subclass
 * supplies. loadData opens the data on the calling thread, keeps it in a field and hands it to the
 * callback; a FileNotFoundException is logged at debug level when that level is enabled and
 * reported as a load failure. cleanup closes whatever loadData stored, and cancel does nothing, so
 * an open already started runs to completion.
 */
package com.synevik.library;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    /**
     * Assigned only when open succeeds, so after a failed first load it stays null and cleanup
     * closes nothing.
     */
    private T data;
    private final ContentResolver contentResolver;
    private final Uri uri;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    protected abstract T open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    protected abstract void close(T data) throws IOException;

    @Override
    public void cleanup() {
        if (this.data != null) {
            try {
                this.close(this.data);

            } catch (IOException ignored) {
                // nothing more can be done if closing fails
            }
        }

    }

    @Override
    public void cancel() {
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
        try {
            this.data = this.open(this.uri, this.contentResolver);
            callback.onDataReady(this.data);

        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }

            callback.onLoadFailed(e);
        }

    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
