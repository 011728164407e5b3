/*
 * Loads a knowledge-base configuration from the repository and publishes its progress as LiveData.
 * loadConfig emits Loading, then either Success or Error, and caches a successful result for
 * getArticle. applyCode switches the repository locale and resets state to Idle.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

internal class MainViewModel(
    context: Context,
    repository: Repository
) : BaseViewModel(context, repository) {

    val state = MutableLiveData<ArticleState>()


    fun applyCode(code: String) {
        repository.setLocale(code)
        state.value = ArticleState.Idle
    }

    fun loadConfig() {
        launch {

            try {
                state.value = ArticleState.Loading
                val config = repository.getKnowledgeBaseConfig()
                // A later failure leaves the previously cached config in place.
                article = config
                state.value = ArticleState.Success(config)
            } catch (e: Exception) {
                e.printStackTrace()
                state.value = ArticleState.Error(e)
            }
        }
    }

    /**
     * Stays null until the first successful loadConfig.
     */
    private var article: LanguageList? = null
    fun getArticle(): LanguageList? = article
    fun getCurrentSource(): String = repository.authToken

    /** The "powered by" line shows unless the application is white-labelled. */
    fun showBranding(): Boolean = repository.currentApplication?.let { repository.getApplicationData(it.appId) }?.isBlocked() ?: true
}
