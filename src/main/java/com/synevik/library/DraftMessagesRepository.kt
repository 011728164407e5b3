package com.synevik.library

import androidx.lifecycle.LiveData

/** The text a customer left unsent in a chat, kept per chat. */
interface DraftMessagesRepository {
    fun observeDraft(): LiveData<DraftMessage?>

    /**
     * Each call names its chat by the chat's clientId.
     */
    suspend fun loadDraftMessage(clientId: Int): String?

    suspend fun clearDraft(clientId: Int)

    suspend fun updateDraftText(clientId: Int, text: String)
}
