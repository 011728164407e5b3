/*
 * Copies a network customer into a new HcUserModel and fills derived fields (initials, avatar
 * colour, location) from values already set on the model.
 */
package com.synevik.library

class CustomerMapper {

    suspend fun mapCustomer(input: NCustomer): HcUserModel {
        return HcUserModel().apply {
            id = input.id
            deviceId = input.deviceId
            name = input.name
            generatedName = input.generatedName
            telegramUsername = input.telegramUsername
            telegramBotUsername = input.telegramBotUsername
            // This reads the model's own name, so it must stay after the name assignment.
            shortName = this.name.initials()
            countryCode = input.countryCode
            countryName = input.country
            city = input.city
            // If color is null or parseColorOrNull gives null, the colour is picked from the
            // customer id.
            avatarColor = input.color?.let { TextColors.parseColorOrNull(it) } ?: HcUserModel.pickAvatarColor(input.id)
            email = input.email
            isUnsubscribed = input.isUnsubscribed
            isBlocked = input.isBlocked
            hasChats = input.hasChats ?: false
            lastOpenedChatId = input.lastOpenedChatId
            // This is built from the model's fields, so it must follow their assignments.
            this.location = LocationInfo(this.countryCode, this.countryName, this.city)
        }
    }

}
