package com.synevik.library

/** A message's place in a run of messages from one author: alone, first, in between, last. */
enum class ItemPosition { NONE, SINGLE, FIRST, MIDDLE, LAST }
