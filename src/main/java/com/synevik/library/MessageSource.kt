package com.synevik.library

/** Which message an action (a rating, a reply with metadata, a voice note) refers to. */
internal class MessageSource(val id: String?)
