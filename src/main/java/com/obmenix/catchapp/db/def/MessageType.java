/*
 * Two integer message kinds, 0 for tutorial and 1 for speech, checked by lint through a
 * source-only @IntDef.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MessageType {
    int TUTORIAL_MESSAGE = 0;
    int SPEECH_MESSAGE = 1;

    @IntDef({TUTORIAL_MESSAGE, SPEECH_MESSAGE})
    @Retention(RetentionPolicy.SOURCE)
    @interface MessageTypeDef {}
}
