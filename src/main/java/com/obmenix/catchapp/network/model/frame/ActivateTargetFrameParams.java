package com.obmenix.catchapp.network.model.frame;

import com.synevik.library.nx2;

/**
 * Request body holding only the useFrame flag, serialized under the JSON name given by the nx2
 * annotation.
 */
public class ActivateTargetFrameParams {

    @nx2("useFrame")
    private boolean useFrame;

    public boolean isUseFrame() {
        return useFrame;
    }

    public void setUseFrame(boolean useFrame) {
        this.useFrame = useFrame;
    }
}
