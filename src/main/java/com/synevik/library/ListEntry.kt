package com.synevik.library

/**
 * An entry of CardListAdapter2's list: the count header, then cards shown as info (title and
 * description), action (title) or detail (name and value); the knowledge base's search hits are
 * such cards.
 */
abstract class ListEntry {
    object Header : ListEntry()
    interface Info { val info: Text }
    interface Action { val action: Text }
    interface Detail { val detail: Field }

    /**
     * Only the description is optional; a Field always has a name, but its value may be null.
     */
    class Text(val title: CharSequence, val description: CharSequence? = null)
    class Field(val name: CharSequence, val value: CharSequence?)
}
