package com.synevik.library

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The text a customer typed into a chat and has not sent yet. */
@Entity
data class DDraftMessage(
    @PrimaryKey val chatId: Int = 0,
    val text: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)
