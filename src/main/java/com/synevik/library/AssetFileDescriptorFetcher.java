/*
 * Supplies an AssetFileDescriptor for a content Uri. The LocalUriFetcher base class calls open to
 * get the descriptor from the ContentResolver in read mode, and calls close to release it.
 * getDataClass reports the type produced.
 */
package com.synevik.library;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an AssetFileDescriptor for a Uri through a ContentResolver.
 */
public final class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    protected AssetFileDescriptor open(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // If the resolver returns null instead of throwing, that case is reported as
        // FileNotFoundException, the same exception type the open call already declares.
        AssetFileDescriptor assetFd = contentResolver.openAssetFileDescriptor(uri, "r");
        if (assetFd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return assetFd;
    }

    @Override
    protected void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
