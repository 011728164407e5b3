/*
 * Forwards IntentSender launches to the held Activity, so the result of each launch comes back
 * through that Activity's onActivityResult under the given request code.
 */
package com.synevik.library;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

final class ActivityIntentSenderStarter implements IntentSenderStarter {
    final Activity activity;

    ActivityIntentSenderStarter(ActivityModule activityModule, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // All seven arguments pass through unchanged, and a SendIntentException thrown by the
        // platform propagates to the caller.
        this.activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
