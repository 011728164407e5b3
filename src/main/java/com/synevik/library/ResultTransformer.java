/*
 * Interface that pairs a transform of one EventInternal into another with loading a
 * BackendResponse from an EventBatch.
 */
package com.synevik.library;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface ResultTransformer {
    EventInternal transform(EventInternal batch);

    BackendResponse load(EventBatch packet);
}
