package com.synevik.library

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A knowledge-base article a customer has viewed, in one locale. */
@Entity
data class DViewingHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val article: Int = 0,
    val customer: Int = 0,
    val locale: String = ""
)
