package com.synevik.library;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Opens assets as file descriptors.
 */
public class AssetFileDescriptorLoader extends AssetPathLoader<AssetFileDescriptor> {
    public AssetFileDescriptorLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    protected void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    protected AssetFileDescriptor open(AssetManager assetManager, String str) throws IOException {
        // openFd throws IOException for an asset that is missing or stored compressed.
        return assetManager.openFd(str);
    }

    @Override
    @NonNull
    public Class<AssetFileDescriptor> getType() {
        return AssetFileDescriptor.class;
    }
}
