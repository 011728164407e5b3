/*
 * Room row keyed by id; customer is its only mutable field.
 */
package com.synevik.library

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DRatingHistory(
    @PrimaryKey val id: Int = 0,
    val article: Int = 0,
    val type: Int = 0,
    var customer: Int = 0,
    val locale: String = ""
)
