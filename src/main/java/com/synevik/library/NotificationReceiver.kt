/*
 * Turns an ordered broadcast carrying a PushMessage into a system notification. onReceive reloads
 * the theme from saved JSON, and if the broadcast result is OK, dispatchNotification picks an
 * avatar bitmap and hands it to showNotification. showNotification appends the message to a per-id
 * list in pendingMessages, which is shared across the process. It then builds the open and reply
 * PendingIntents and posts one notification that shows the whole list. The theme field is shared
 * state: it is set on each receive and read again whenever the notifications getter is used.
 */
package com.synevik.library

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.SparseArray
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder
import androidx.core.graphics.drawable.IconCompat
import com.google.gson.GsonBuilder
import com.synevik.library.core.HcMessageSenderService
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.gson.LowercaseEnumTypeAdapterFactory

/**
 * When backStackIntents is given, those intents are placed under the main screen, so pressing Back
 * after tapping the notification walks through them.
 */
internal class NotificationReceiver(private val backStackIntents: List<Intent>? = null) : BroadcastReceiver() {

    private var notificationManager: NotificationManager? = null

    /**
     * This default lasts only until onReceive replaces it with the saved theme.
     */
    private var theme: HCTheme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()
    private val notifications: HCNotificationsTheme
        get() = theme.notifications

    /**
     * Color.parseColor throws on a malformed string. For example, "#3366FF" gives its color, while
     * "blue-ish" falls back to ThemeColors.DEFAULT_COLOR.
     */
    private fun parseAccentColor(pushMessage: PushMessage): Int = try {
        Color.parseColor(pushMessage.color)
    } catch (e: Exception) {
        ThemeColors.DEFAULT_COLOR
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
     * request code and a matching intent, so each notification id keeps one up-to-date intent.
     */
    private fun buildActivityPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A deeplink always wins: its intent is wrapped with the fixed request code 66895, and because
     * getActivity without FLAG_NO_CREATE returns a PendingIntent, the let block always returns it.
     * Otherwise, back-stack intents are stacked under the main intent. If TaskStackBuilder returns
     * null, the elvis falls through to a plain activity PendingIntent.
     */
    private fun buildContentIntent(context: Context, requestCode: Int, isBroadcast: Boolean, deeplinkUrl: String?): PendingIntent? {
        val intent = buildMainIntent(context, requestCode, isBroadcast)

        if (deeplinkUrl != null) {
            val viewIntent = buildViewIntent(deeplinkUrl)
            buildActivityPendingIntent(context, requestCode = 66895, intent = viewIntent)?.let {
                return it
            }
        }

        return backStackIntents?.let { intents ->
            TaskStackBuilder.create(context).run{
                intents.forEach{
                    addNextIntent(it)
                }
                addNextIntent(intent)
                getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        } ?: buildActivityPendingIntent(context, requestCode, intent)
    }

    /**
     * The chatId parameter receives the notification id, so for chat 12 the screen gets id = 12.
     * CLEAR_TOP closes the activities above an existing instance instead of stacking a new one.
     */
    private fun buildMainIntent(context: Context, chatId: Int, isBroadcast: Boolean): Intent {
        return SyneVikMainActivity.createIntent(context).apply {
            putExtra("id", chatId)
            putExtra("isBroadcast", isBroadcast)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            setAction(Intent.ACTION_VIEW)
        }
    }

    private fun buildViewIntent(deeplinkUrl: String) : Intent {
        return (Intent(
            Intent.ACTION_VIEW,
            Uri.parse(deeplinkUrl)
        ))
    }

    /**
     * Builds the notification but does not post it. With a reply intent, the style is a
     * MessagingStyle that lists every pending message in order. Without one, it is a BigTextStyle
     * whose summary is only the first pending message's text.
     */
    private fun buildNotification(context: Context,
                                  text: String,
                                  bitmap: Bitmap?,
                                  contentIntent: PendingIntent?,
                                  replyIntent: PendingIntent?,
                                  title: String?,
                                  notifications: ArrayList<NotificationMessage>,
                                  notificationBadge: Int): NotificationCompat.Builder {
        val hcNotificationsTheme = this.notifications
        val style: NotificationCompat.Style = if (replyIntent != null) {
            val messagingStyle = NotificationCompat.MessagingStyle(context.getString(R.string.hc_you))
            notifications.forEach {
                messagingStyle.addMessage(it.message)
            }

            Logger.w("MessagesMessages" , notifications.joinToString { message ->
                message.message?.text ?: "null" })

            messagingStyle.setConversationTitle(title)
            messagingStyle
        } else {
            NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .setSummaryText(notifications.firstOrNull()?.message?.text?.toString() ?: "")
        }

        // A custom main theme color takes precedence over the notification theme color; with
        // neither, the accent is gray.
        val mainColor = when {
            theme.usesCustomMainColor() -> theme.mainColor
            hcNotificationsTheme.color != null -> hcNotificationsTheme.color
            else -> Color.GRAY
        }

        val builder = NotificationCompat.Builder(context, "com.synevik.sdk.ANDROID.customer")
                .setContentTitle(title)
                .setContentText(text)
                .setColor(mainColor)
                .setSmallIcon(hcNotificationsTheme.smallIcon)
                .setLargeIcon(bitmap)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setStyle(style)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setGroup("key")

        // A badge of zero or less leaves the launcher count unset.
        if (notificationBadge > 0) {
            builder.setNumber(notificationBadge)
        }

        // The reply typed into the notification is placed in the fired intent under
        // "HC_EXTRA_TEXT_REPLY", so the receiving service must read that key.
        replyIntent?.let { pendingIntent ->

            val remoteInput = RemoteInput.Builder("HC_EXTRA_TEXT_REPLY").run {
                setLabel(context.getString(R.string.hc_type_action_hint))
                build()
            }

            builder.addAction(NotificationCompat.Action.Builder(R.drawable.ic_send_white_24dp,
                    context.getString(R.string.hc_reply), pendingIntent).apply {
                addRemoteInput(remoteInput)
            }.build())
        }


        return builder
    }

    /**
     * FLAG_MUTABLE is needed because the system writes the RemoteInput text into this intent when
     * the user replies. The notification id travels in the HC_EXTRA_ITEM_ID extra.
     */
    private fun buildReplyIntent(context: Context, requestCode: Int, isBroadcast: Boolean): PendingIntent {
        return PendingIntent.getService(context,
                requestCode,
                Intent(context, HcMessageSenderService::class.java).apply {
                    action = "hc_action_reply"
                    putExtra("HC_EXTRA_ITEM_ID", requestCode)
                    putExtra("HC_IS_BROADCAST", isBroadcast)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }



    /**
     * Both callbacks build a placeholder from the author's initials and the accent color, but only
     * the success callback passes the loaded result into it.
     */
    private fun loadAvatarAndNotify(context: Context, pushMessage: PushMessage) {
        AvatarImageLoader.loadDrawable(context, pushMessage.avatar,
                { result ->
                    val userAvatarWithPlaceholder = AvatarImageLoader.createPlaceholderBitmap(
                        context,
                        parseAccentColor(pushMessage),
                        initialsOf(pushMessage.authorName),
                        notifications.notificationTheme,
                        result)
                    showNotification(context, userAvatarWithPlaceholder, pushMessage, pushMessage.badge)
                },
                {
                    val userAvatarWithPlaceholder = AvatarImageLoader.createPlaceholderBitmap(
                        context,
                        parseAccentColor(pushMessage),
                        initialsOf(pushMessage.authorName),
                        notifications.notificationTheme)
                    showNotification(context, userAvatarWithPlaceholder, pushMessage, pushMessage.badge)
                })
    }

    /**
     * Chooses the large icon, and the first match wins. Any avatar URL starts a load. Agent
     * messages get an initials placeholder. Customer messages get a placeholder built from the
     * full author name rather than initials. Anything else gets no large icon.
     */
    private fun dispatchNotification(context: Context, pushMessage: PushMessage) {
        when {
            pushMessage.avatar != null -> {
                loadAvatarAndNotify(context, pushMessage)
            }
            pushMessage.from == "agent" -> {
                showNotification(context, AvatarImageLoader.createPlaceholderBitmap(
                    context,
                    parseAccentColor(pushMessage),
                    initialsOf(pushMessage.authorName),
                    notifications.notificationTheme),
                    pushMessage,
                    pushMessage.badge)
            }
            pushMessage.from == "customer" -> {
                showNotification(context, AvatarImageLoader.createPlaceholderBitmap(
                    context,
                    parseAccentColor(pushMessage),
                    pushMessage.authorName,
                    notifications.notificationTheme),
                    pushMessage,
                    pushMessage.badge)
            }
            else -> {
                showNotification(context, null, pushMessage, pushMessage.badge)
            }
        }
    }

    /**
     * A missing options JSON makes fromJson return null, and malformed JSON throws; both cases,
     * and options without a theme, give the default theme.
     */
    private fun loadTheme(context: Context): HCTheme {
        val sharedPref = context.getSharedPreferences("hc.sdk.settings", Context.MODE_PRIVATE)
        val json = sharedPref.getString("options_data", null)
        val gson = GsonBuilder().registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
            .create()
        return try {
            gson.fromJson(json, HCOptions::class.java)?.theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()
        } catch (e: Exception) {
            HCTheme.Builder(HCTheme.Type.DEFAULT).build()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // This is the ordered-broadcast result left by earlier receivers; any value other than
        // RESULT_OK suppresses the notification.
        val resultCode = resultCode
        val pushMessage = intent.getParcelableExtra<PushMessage>("data") ?: return

        // The theme is loaded before dispatch because every branch reads notifications.
        theme = loadTheme(context)

        if (resultCode == Activity.RESULT_OK) {
            dispatchNotification(context, pushMessage)
        }
    }

    private fun showNotification(context: Context, bitmap: Bitmap?, pushMessage: PushMessage, notificationBadge: Int) {
        val notify: HCNotificationsTheme = notifications

        // deeplink notifications share one fixed id
        val notificationId: Int = when {
            // A second deeplink push therefore replaces the first on screen, while message pushes
            // for chat 12 post under id 12.
            pushMessage.isDeeplinkType -> 66895
            else -> pushMessage.chatId
        }

        val isBroadcast = pushMessage.isBroadcast

        // A channel title resource beats a literal channel title; the author's name becomes the
        // title only when neither is set.
        val title: String = when {
            notify.channelTitleRes != null -> context.getString(notify.channelTitleRes)
            notify.channelTitle != null -> notify.channelTitle
            else -> pushMessage.authorName
        }

        // Messages accumulate per notification id across broadcasts. For deeplinks the list is
        // emptied first, so it holds only the newest push.
        val messages = pendingMessages.get(notificationId) ?: ArrayList()
        if (pushMessage.isDeeplinkType) {
            messages.clear()
            pendingMessages.remove(notificationId)
        }
        messages.add(NotificationMessage(context, pushMessage, bitmap))
        pendingMessages.put(notificationId, messages)

        val contentIntent = buildContentIntent(context, notificationId, isBroadcast, pushMessage.deeplinkUrl)

        // Pushes that are not message type, or that are broadcasts, get no reply action, which
        // also makes buildNotification use BigTextStyle.
        val replyIntent = if (!pushMessage.isMessageType || pushMessage.isBroadcast) null else buildReplyIntent(context, notificationId, isBroadcast)

        val notification = buildNotification(context,
                pushMessage.text ?: "",
                bitmap,
                contentIntent,
                replyIntent,
                title,
                messages,
                notificationBadge).build()
        // Reusing the id updates the existing notification in place, so it now shows the whole
        // accumulated list.
        notificationManager?.notify(notificationId, notification)
    }

    /**
     * Wraps one push as a MessagingStyle message; the no-argument constructor leaves message null.
     */
    class NotificationMessage() {
        var message: NotificationCompat.MessagingStyle.Message? = null
            private set

        constructor(context: Context, message: PushMessage, bitmap: Bitmap?) : this() {
            val uriList = linkifyText(context, MessageContent.TextContent(message.text ?: ""))
            // The timestamp is the moment the notification is built on the device.
            val timestamp = System.currentTimeMillis()
            // The key joins the author name, avatar and color, so pushes whose three values all
            // match count as the same sender.
            val person = Person.Builder()
                    .setName(message.authorName)
                    .setIcon(bitmap?.let { IconCompat.createWithBitmap(bitmap) })
                    .setKey(message.authorName + message.avatar + message.color)
                    .build()

            this.message = NotificationCompat.MessagingStyle.Message(uriList, timestamp, person)
        }
    }

    companion object {
        /**
         * Shared by every receiver instance in the process, keyed by notification id, and lasts as
         * long as the process.
         */
        val pendingMessages = SparseArray<ArrayList<NotificationMessage>>()
    }
}
