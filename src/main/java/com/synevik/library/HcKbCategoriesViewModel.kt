/*
 * Loads knowledge-base categories and runs article searches through the repository, each in a
 * coroutine started by launch. Both operations share one state stream that goes to Loading first,
 * then to Success or Error. Results go to separate categories and articles streams. Calls can
 * overlap, so the state shows whichever call posted last.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

/**
 * HcKbCategoriesViewModel is responsible for loading KB categories, searching KB articles and
 * sending them to the View to display it on the UI.
 *
 * @param context application [Context].
 * @param repository linking Repository.
 * @constructor creates HcKbCategoriesViewModel.
 */
internal class HcKbCategoriesViewModel(
    context: Context,
    repository: Repository
) : BaseViewModel(context, repository) {

    private val stateLiveData = MutableLiveData<CategoriesViewState>()
    private val categoriesLiveData = MutableLiveData<List<KbCategory>>()
    private val articlesLiveData = MutableLiveData<List<KbSearchItem>>()

    val categories: MutableLiveData<List<KbCategory>>
        get() = categoriesLiveData

    val articles: MutableLiveData<List<KbSearchItem>>
        get() = articlesLiveData

    val state: MutableLiveData<CategoriesViewState>
        get() = stateLiveData

    fun search(query: String) {
        launch {
            try {
                stateLiveData.postValue(CategoriesViewState.Loading)
                val data = repository.searchKb(query)
                // setValue applies at once, so the articles are already updated before the queued
                // Success state reaches observers.
                articlesLiveData.value = data
                stateLiveData.postValue(CategoriesViewState.Success)
            } catch (e: Exception) {
                // A failed search empties the article list, whereas a failed category load keeps
                // the previous categories.
                articlesLiveData.value = emptyList()
                stateLiveData.postValue(CategoriesViewState.Error(e))
            }
        }
    }

    fun loadCategories() {
        launch {
            try {
                stateLiveData.postValue(CategoriesViewState.Loading)
                val data = repository.getKbCategories()
                categoriesLiveData.postValue(data)
                stateLiveData.postValue(CategoriesViewState.Success)
            } catch (e: Exception) {
                stateLiveData.postValue(CategoriesViewState.Error(e))
            }
        }
    }
}
