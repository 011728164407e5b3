package com.synevik.library

/**
 * A collection of group entries that also supports access by index.
 */
interface ChatItemList : Collection<GroupEntry>, RequestTag {

    operator fun get(index: Int): GroupEntry

}
