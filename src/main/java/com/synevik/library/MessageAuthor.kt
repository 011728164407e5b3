package com.synevik.library

/** How a customer answered a bot's step (the step's state) and the key of the answer. */
class MessageAuthor(val state: String? = null, val data: String? = null)
