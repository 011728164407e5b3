/*
 * Builds and posts one Android notification whose title, text, subtext and id come from a
 * subclass, while the protected fields hold the shared look and behaviour. show() drives the whole
 * path: build2() registers the channel named by channelId on Android 8.0 and later,
 * createBuilder() copies the fields onto a NotificationCompat.Builder, and the result is posted
 * under getNotificationId(). The fluent setters only change fields, so they take effect only if
 * called before show(); the context is held weakly and read again at every build.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obmenix.dekraopelapp.R;

import java.lang.ref.WeakReference;

public abstract class ActivityRestarter {

    /**
     * Uses the runtime class, so log lines carry the concrete subclass name rather than this base
     * class.
     */
    private final String TAG = getClass().getName();

    /**
     * Held weakly so a long-lived instance does not keep an Activity alive; createBuilder()
     * returns null once the context has been collected.
     */
    protected WeakReference<Context> contextRef;
    protected NotificationManagerCompat notificationManager;

    protected PendingIntent contentIntent;
    protected String contentInfo;
    protected String subText;
    protected boolean autoCancel = true;
    protected boolean colorized = true;
    protected boolean onlyAlertOnce = true;
    protected boolean ongoing = false;
    protected boolean showWhen = false;
    /**
     * Zero asks for no system default sound, vibration or lights; setDefaults() switches this to
     * DEFAULT_ALL.
     */
    protected int defaults = 0;
    protected String category = NotificationCompat.CATEGORY_ALARM;
    protected int importance = NotificationManager.IMPORTANCE_HIGH;
    protected int priority = NotificationCompat.PRIORITY_DEFAULT;
    protected int visibility = NotificationCompat.VISIBILITY_PUBLIC;
    protected NotificationCompat.Style style = null;

    /**
     * A different channel id gives a separate channel, which is how useHighImportanceChannel()
     * keeps its notifications apart from this default one.
     */
    protected String channelId = "com.example.notifier.MAIN_NOTIFICATION_CHANNEL";
    protected String channelName = "DEFAULT NOTIFICATION CHANNEL";
    protected String channelDescription = "Default notification channel";

    public ActivityRestarter(Context context) {
        Log.d(TAG, "constructor()");
        contextRef = new WeakReference<>(context);
        notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * Static so a notification can be removed without building an instance; pass the same id the
     * subclass returns from getNotificationId().
     */
    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    @SuppressLint("WrongConstant")
    private void createChannel(NotificationManagerCompat notificationManager) {
        // NotificationChannel exists only from API 26; on older versions nothing is registered and
        // the priority field governs how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getChannelId(), getChannelName(), importance);
            channel.setDescription(getChannelDescription());
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The channel is registered before posting, because on Android 8.0 and later a notification
     * whose channel does not exist is not shown.
     */
    public Notification build2() {
        createChannel(notificationManager);
        NotificationCompat.Builder builder = createBuilder();
        return builder.build();
    }

    public NotificationCompat.Builder createBuilder() {
        Log.d(TAG, "buildNotification()");
        // The weak reference is cleared once the context is collected, in which case no builder is
        // made and null is returned.
        Context context = contextRef.get();
        if (context == null) return null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId());

        // The fields are read at this moment, so a setter called later affects only the next
        // build; the large icon bitmap is decoded from resources on every call.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo_new))
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(getContentTitle())
        .setContentText(getContentText())
        .setSubText(getSubText())
        .setOngoing(ongoing)
        .setShowWhen(showWhen)
        .setDefaults(defaults)
        .setAutoCancel(autoCancel)
        .setColorized(colorized)
        .setOnlyAlertOnce(onlyAlertOnce)
        .setVisibility(visibility)
        .setPriority(priority);
        // The content intent and style are optional and are left off the builder when null rather
        // than passed as null.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (style != null) {
            builder.setStyle(style);
        }
        return builder;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    protected abstract int getNotificationId();

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Each fluent setter returns this, cast to whatever subclass type the call site expects; the
     * cast is unchecked, so assigning the result to an unrelated ActivityRestarter subclass fails
     * only at run time with ClassCastException.
     */
    public <T extends ActivityRestarter> T setOnlyAlertOnce2(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setAutoCancel2(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setChannelId(String channelId) {
        this.channelId = channelId;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setImportance(int importance) {
        this.importance = importance;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setChannelName(String channelName) {
        this.channelName = channelName;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setSubText2(String subText) {
        this.subText = subText;
        return (T) this;
    }

    protected abstract String getContentTitle();

    protected abstract String getSubText();

    protected abstract String getContentText();

    /**
     * Moves to a separate high-importance channel and raises both values, because priority is what
     * versions before Android 8.0 read and the channel importance is what 8.0 and later read.
     */
    public <T extends ActivityRestarter> T useHighImportanceChannel() {
        setChannelId("com.example.notifier.HIGH_IMPORTANCE_NOTIFICATION_CHANNEL");
        setChannelName("HIGH IMPORTANCE CHANNEL");
        setChannelDescription("Notification channel for notifications with high importance");
        setPriority2(NotificationCompat.PRIORITY_HIGH);
        setImportance(NotificationManager.IMPORTANCE_HIGH);
        return (T) this;
    }

    public <T extends ActivityRestarter> T setOngoing2(boolean ongoing) {
        this.ongoing = ongoing;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setPriority2(int priority) {
        this.priority = priority;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setStyle(NotificationCompat.Style style) {
        this.style = style;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
        return (T) this;
    }

    public <T extends ActivityRestarter> T setShowWhen(boolean showWhen) {
        this.showWhen = showWhen;
        return (T) this;
    }

    /**
     * Sound, vibration and lights as the system sets them for notifications.
     */
    public <T extends ActivityRestarter> T setDefaults() {
        this.defaults = NotificationCompat.DEFAULT_ALL;
        return (T) this;
    }

    /**
     * One of NotificationCompat's VISIBILITY_PUBLIC (1), VISIBILITY_PRIVATE (0) or
     * VISIBILITY_SECRET (-1) for the lock screen.
     */
    public <T extends ActivityRestarter> T setVisibility(int visibility) {
        this.visibility = visibility;
        return (T) this;
    }

    /**
     * Each call rebuilds the notification and posts it under the same id, so a second show()
     * replaces the first notification instead of adding another.
     */
    public void show() {
        Log.d(TAG, "startNotification(context)");
        Notification notification = build2();
        notificationManager.notify(getNotificationId(), notification);
    }
}
