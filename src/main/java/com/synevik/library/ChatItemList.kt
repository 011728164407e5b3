/*
 * Declares a read-only, indexable collection of regex match groups that is also a RequestTag.
 */
package com.synevik.library

import kotlin.text.MatchGroup as GroupEntry

interface ChatItemList : Collection<GroupEntry>, RequestTag {

    operator fun get(index: Int): GroupEntry

}
