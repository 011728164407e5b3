/*
 * Glide fetcher that opens an asset path as an AssetFileDescriptor. The base AssetPathFetcher
 * calls loadResource to open the descriptor and later close to release it, and getDataClass tells
 * Glide which data type comes out.
 */
package com.synevik.library;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import com.bumptech.glide.load.data.AssetPathFetcher;

public class AssetFileDescriptorLoader extends AssetPathFetcher<AssetFileDescriptor> {
    public AssetFileDescriptorLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    protected void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    protected AssetFileDescriptor loadResource(AssetManager assetManager, String str) throws IOException {
        // Any IOException from openFd, such as for an absent asset, propagates to the base fetcher
        // as a load failure.
        return assetManager.openFd(str);
    }

    @Override
    @NonNull
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
