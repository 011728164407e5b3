package com.synevik.library

/** A chat message as the server sends it (NMessageItemDeserializer reads it). */
typealias AttachmentInfo = ChatMessage
