/*
 * Posts notifications through ProgressSnackbar, CompleteSnackbar and UploadNotification with the
 * application context, then reads them back by id from Robolectric's shadow NotificationManager,
 * which records what was posted or cancelled.
 */
package com.synevik.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager manager =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void progressIsPostedUnderItsIdAndCancelledById() {
        // setProgress is expected to take the maximum first and then the current value, 10 and 3
        // here, with indeterminate off.
        new ProgressSnackbar(context, 2005, "Uploading images", "3/10").setProgress(10, 3, false).show();
        Notification notification = manager.getNotification(2005);
        assertEquals("Uploading images", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(10, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(3, notification.extras.getInt(Notification.EXTRA_PROGRESS));
        // At least one channel must exist, since from API 26 a notification without a channel is
        // not shown.
        assertTrue(manager.getNotificationChannels().size() > 0);

        ActivityRestarter.cancelNotification(context, 2005);
        assertNull(manager.getNotification(2005));
    }

    @Test
    public void laterTextReplacesTheNotificationWithTheSameId() {
        CompleteSnackbar update = new CompleteSnackbar(context, 201, "Update", "Completed");
        // With auto-cancel turned off, the posted notification must lack FLAG_AUTO_CANCEL.
        update.setAutoCancel2(false);
        update.setTitle("Update").setText("Failed").show();
        assertEquals("Failed", manager.getNotification(201).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(0, manager.getNotification(201).flags & Notification.FLAG_AUTO_CANCEL);

        new UploadNotification(context, "vehicle-1").showFailure();
        // UploadNotification is expected to post under the hashCode of its key string.
        assertEquals("Upload failed", manager.getNotification("vehicle-1".hashCode())
                .extras.getString(Notification.EXTRA_TEXT));
        // Two notifications: id 201 and the id derived from the hash.
        assertEquals(2, manager.size());
    }
}
