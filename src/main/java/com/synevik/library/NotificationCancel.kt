package com.synevik.library

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Removes the SDK's notification with [id] (a chat's notification has the chat's id). */
internal fun Context.cancelNotification(id: Int) {
    // Cancels by id with no tag, so a notification posted with a tag stays.
    NotificationManagerCompat.from(this).cancel(id)
}
