/*
 * Loads one knowledge-base category by id on a coroutine and publishes its items and a view state
 * through LiveData. loadCategoryDetails posts Loading first, then the collected items, then Empty
 * or Content depending on whether that list is empty. Any exception thrown while fetching or
 * collecting becomes an Error state carrying that exception.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

internal class CategoryDetailsViewModel(
        context: Context,
        repository: Repository
) : BaseViewModel(context, repository) {
    val state = MutableLiveData<CategoryDetailsState>()
    val categories = MutableLiveData<List<KbCategoryModel>>()
    private var categoryId = -1

    fun loadCategoryDetails(id: Int) {
        // Negative ids are ignored, so neither the stored id nor any state changes.
        if (id < 0) {
            return
        }
        categoryId = id
        launch {
            try {
                state.postValue(CategoryDetailsState.Loading)
                val supplier = ChunkCollector()
                val resp = repository.getKbCategory(id)
                val items = supplier.collect(resp)
                categories.postValue(items)
                if (items.isEmpty()) {
                    state.postValue(CategoryDetailsState.Empty)
                } else {
                    state.postValue(CategoryDetailsState.Content)
                }
            } catch (exception: Exception) {
                state.postValue(CategoryDetailsState.Error(exception))
            }
        }
    }
}
