/*
 * Drops disabled pre-chat fields and maps the remaining ones, in order, with one shared
 * PreChatDataMapper.
 */
package com.synevik.library

class PreChatDataListMapper {

    suspend fun map(preChatFields: List<PreChatDataDto>): List<PreChatData> {
        val mapper = PreChatDataMapper()
        val fields = preChatFields.filter { it.isEnabled }
        return fields.map { mapper.map(it) }
    }
}
