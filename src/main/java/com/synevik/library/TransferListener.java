package com.synevik.library;

@Deprecated
public interface TransferListener {
    void onBytesTransferred(MediaSource mediaSource, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferFinished(MediaSource mediaSource, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork);

    void onTransferInitialized(MediaSource mediaSource, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork);

    void onTransferStarted(MediaSource mediaSource, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork);
}
