/*
 * Internal entry point that forwards public calls to a SyneVikViewModel resolved from a Koin
 * container, and starts the library's activities directly from the held Context. Most methods pass
 * their arguments to the view model unchanged. openChat and openArticleByUrl first store options
 * on the view model and then share one launch path that reports success and starts
 * SyneVikMainActivity; openArticleByUrl also passes the article URL as an extra. The view model is
 * fetched only on first use, so the container returned by getKoin must be ready before any
 * property or forwarding method is touched.
 */
package com.synevik.library.core

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.ChatFragment
import com.synevik.library.ChatsListFragment
import com.synevik.library.R
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.AppLifecycleInit
import com.synevik.library.showNotification
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleActivity
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
internal class SyneVikImpl internal constructor(private val context: Context) : KoinComponent {

    // Resolved lazily from the dependency scope of this component
    private val facade: SyneVikViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // If this object is itself a KoinScopeComponent, its own scope resolves the view model;
        // otherwise resolution goes through the root scope of getKoin().
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope.get<SyneVikViewModel>(SyneVikViewModel::class, null, null)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<SyneVikViewModel>(SyneVikViewModel::class, null, null)
        }
    }

    /**
     * Supplies the container from AppLifecycleInit.getMenu() instead of the global Koin context,
     * so the lazy facade lookup above resolves from it.
     */
    override fun getKoin(): Koin = AppLifecycleInit.getMenu()

    /**
     * Each of these properties queries the view model on every read; nothing is cached in this
     * class.
     */
    val sessionId: String? get() = facade.getChatUrl()

    val user: HCUser? get() = facade.getCurrentUser()

    val theme: HCTheme get() = facade.getTheme()

    val state: SyneVik.State get() = facade.getState()

    val isInitialized2 get() = facade.getState().isInitialized

    /**
     * Reports the active flag of ChatFragment, and isDebugMode below reports that of
     * ChatsListFragment, not any view-model state.
     */
    val isChatEnabled get() = ChatFragment.isActive()

    val isDebugMode get() = ChatsListFragment.isActive()

    fun initialize(organisation: String, chatId: Int, secret: String, user: HCUser?, callback: com.synevik.library.core.Callback<Any?>?, options: HCOptions?) {
        facade.init(organisation, chatId, secret, user, callback, options)
    }

    fun retryInitErrorUI() {
        facade.retryInit()
    }

    fun openChat(options: HCOptions?, callback: com.synevik.library.core.Callback<Any?>?) {
        facade.saveOptions(options)
        startMainActivity(bundleOf(), callback)
    }

    fun openUrl(url: String) {
        // No-op
    }

    fun requestValue(message: String?, theme: Boolean, callback: com.synevik.library.core.Callback<String?>?) {
        facade.sendMessage(message, theme, callback)
    }

    fun setPushEnabled(enablePush: Boolean, callback: com.synevik.library.core.Callback<Any?>?) {
        facade.logout(enablePush, callback)
    }

    fun clearSession() {
        facade.sendCloseBroadcast()
    }

    fun getUnreadCount(callback: com.synevik.library.core.Callback<Int>) {
        facade.getUnreadChatsCount(callback)
    }

    fun openArticle(id: Int) {
        val intent = HcKbArticleActivity.createIntent(context, id)
        // Android requires NEW_TASK when an activity is started from a Context that is not an
        // Activity, such as an application context. EXCLUDE_FROM_RECENTS keeps the screen out of
        // the recent-tasks list.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        val options = ActivityOptions.makeCustomAnimation(context, R.anim.activity_enter, R.anim.activity_exit)
        context.startActivity(intent, options.toBundle())
    }

    /**
     * Forwards both outcomes to the caller's callback and drops them when that callback is null,
     * so the view model always receives a non-null callback.
     */
    private class UserCallbackWrapper(private val callback: Callback<HCUser>?) : Callback<HCUser>() {
        override fun onSuccess(result: HCUser) {
            callback?.onSuccess(result)
        }

        override fun onError(message: String) {
            callback?.onError(message)
        }
    }

    fun registerUser(user: HCUser?, showForm: Boolean, trackNewSession: Boolean, callback: com.synevik.library.core.Callback<HCUser>?) {
        facade.updateUser(user, showForm, trackNewSession, UserCallbackWrapper(callback))
    }

    fun handlePushMessage(message: RemoteMessage, params: List<Intent>?) {
        showNotification(context, message, params)
    }

    fun openArticleByUrl(articleUrl: String, options: HCOptions?, callback: com.synevik.library.core.Callback<Any?>?) {
        facade.saveOptions(options)
        // Uses the same launch path as openChat, with the article URL carried under the extra key
        // kb_article_url.
        startMainActivity(bundleOf("kb_article_url" to articleUrl), callback)
    }

    fun trackEvent(eventName: String, parameters: Map<String, Any>?, callback: com.synevik.library.core.Callback<Any?>?) {
        facade.trackEvent(eventName, parameters, callback)
    }

    private fun startMainActivity(launchArguments: Bundle, callback: com.synevik.library.core.Callback<Any?>?) {
        // Success is reported before the activity is started, so it marks the launch request
        // rather than the screen appearing.
        if (callback != null) {
            callback.onSuccess(null)
        }

        val events = SyneVikMainActivity.createIntent(context)
        events.putExtras(launchArguments)
        events.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        val intentArray = ActivityOptions.makeCustomAnimation(context, R.anim.activity_enter, R.anim.activity_exit)
        // The custom enter and exit animations take effect by passing this options bundle with the
        // start request; the flags match openArticle.
        val bundledOptions = intentArray.toBundle()
        context.startActivity(events, bundledOptions)
    }
}
