/*
 * Builds an HcUserModel from UserData. It copies the plain fields and derives the short name,
 * avatar URL and avatar colour.
 */
package com.synevik.library

class ChatModelMapper {

    suspend fun mapToChat(data: UserData): HcUserModel {
        val user = HcUserModel()
        user.id = data.id
        user.name = data.name
        // This is derived from user.name, so it must run after name is assigned.
        user.shortName = user.name.initials()
        user.avatar = resolveUrl(0, data.avatar)
        user.visible = data.visible
        user.visibleInChats = data.visibleInChats
        user.isOnline = data.isOnline
        user.avatarColor = HcUserModel.userAvatarColor(data.id)
        user.isDisabled = data.isDisabled
        return user
    }

}
