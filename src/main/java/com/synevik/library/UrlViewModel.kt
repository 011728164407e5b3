package com.synevik.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Asks the server what a link in a message points at (an article or another page). */
internal class UrlViewModel(private val repository: Repository) : ViewModel() {

    private val state = MutableLiveData<HcParseUrlViewState>(HcParseUrlViewState.Empty)
    val parseUrlState: LiveData<HcParseUrlViewState> = state

    fun parseUrl(url: String) {
        // Resets before the request, so observers never see the previous link's result while this
        // one is pending. Must run on the main thread.
        state.value = HcParseUrlViewState.Empty
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            state.value = try {
                HcParseUrlViewState.Success(repository.parseUrl(url))
            } catch (e: Exception) {
                // On any failure the link is still passed on, built from the url alone.
                HcParseUrlViewState.Failure(ParsedUrl.fromUrl(url), e)
            }
        }
    }
}

/** A link's parse: not done yet, done, or failed (with the link as an unknown one). */
internal sealed class HcParseUrlViewState {
    object Empty : HcParseUrlViewState()
    class Success(val data: ParsedUrl) : HcParseUrlViewState()
    class Failure(val data: ParsedUrl, val exception: Exception) : HcParseUrlViewState()
}
