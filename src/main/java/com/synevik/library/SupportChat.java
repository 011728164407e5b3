/*
 * Starts the container activity with the "CHAT" action, using the service locator's
 * application-wide context.
 */
package com.synevik.library;

import android.content.Context;
import android.content.Intent;

import com.obmenix.catchapp.ui.activity.ContainerActivity;

/**
 * Opens the support chat page.
 */
public final class SupportChat {
    private SupportChat() {
    }

    public static void open() {
        Context context = ServiceLocator.getInstance().getContext();
        // NEW_TASK lets a context that need not be an activity start an activity.
        Intent intent = new Intent(context, ContainerActivity.class)
                .putExtra("action_name", "CHAT")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
