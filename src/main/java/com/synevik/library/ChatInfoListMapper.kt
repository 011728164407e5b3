package com.synevik.library

/** Maps the server's chats in order. */
internal class ChatInfoListMapper(private val chatInfoMapper: ChatInfoMapper) {
    /**
     * Keeps the server's order, one ChatInfo per chat.
     */
    suspend fun map(chats: List<NChatData>): List<ChatInfo> = chats.map { chatInfoMapper.map(it) }
}

/** The mapper the repository turns server chats into list chats with. */
internal typealias ChatInfoMapper = DraftMessageMapper
