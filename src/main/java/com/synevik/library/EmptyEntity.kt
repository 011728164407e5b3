package com.synevik.library

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity with no data fields: only the key Room requires of every table.
 */
@Entity
class EmptyEntity {
    @PrimaryKey
    var id: Int = 0
}
