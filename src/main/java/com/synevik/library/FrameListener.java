/*
 * Interface for receiving float arrays tagged with a frame number, plus a flush call.
 */
package com.synevik.library;

@Deprecated
public interface FrameListener {

    void onData(long frameNumber, float[] data);

    void flush();
}
