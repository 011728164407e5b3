package com.synevik.library

/** A chat as the socket's chat events and the chat mapper carry it: the server's chat. */
typealias DraftMessage2 = NChatData
