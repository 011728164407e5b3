/*
 * Deprecated listener interface for ExoPlayer data transfers. Each callback gets the DataSource,
 * the DataSpec and whether the transfer goes over the network, and onBytesTransferred adds a byte
 * count.
 */
package com.synevik.library;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

@Deprecated
public interface TransferListener {
    void onBytesTransferred(DataSource mediaSource, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferFinished(DataSource mediaSource, DataSpec dataSpec, boolean isNetwork);

    void onTransferInitialized(DataSource mediaSource, DataSpec dataSpec, boolean isNetwork);

    void onTransferStarted(DataSource mediaSource, DataSpec dataSpec, boolean isNetwork);
}
