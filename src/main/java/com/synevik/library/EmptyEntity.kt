package com.synevik.library

import androidx.room.Entity

/**
 * Room entity with no declared fields.
 */
@Entity
class EmptyEntity {

}
