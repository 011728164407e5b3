package com.synevik.library

/** An entry of CardListAdapter2's list: the count header, then info, action and detail cards. */
abstract class ListEntry {
    object Header : ListEntry()
    class Info(val info: Text) : ListEntry()
    class Action(val action: Text) : ListEntry()
    class Detail(val detail: Field) : ListEntry()

    class Text(val title: CharSequence, val description: CharSequence? = null)
    class Field(val name: CharSequence, val value: CharSequence?)
}
