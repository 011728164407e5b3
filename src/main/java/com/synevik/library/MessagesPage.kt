package com.synevik.library

/** One page of a chat's messages, oldest first as the server's page reads. */
class MessagesPage(val messages: List<Message>)
