/*
 * Callback interface that receives an Event on success, or the Event plus an ExceptionCallback on
 * error.
 */
package com.synevik.library;

import com.google.android.datatransport.Event;

public interface TaskListener<T> {

    void onSuccess(Event<T> result);

    void onError(Event<T> result, ExceptionCallback callback);
}
