/*
 * Chat message view types, each with an Int code and a Gson name; the codes go up in tens per
 * kind, with the customer variant ending in 0 and the agent variant in 1. The companion picks a
 * type from a code or from a sender role, and the properties group the types by kind and by
 * sender.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

enum class MessageType2(val value: Int) {
    @SerializedName("none")
    NONE(-1),
    @SerializedName("view_type_system_message")
    SYSTEM(0),
    @SerializedName("loading")
    LOADING(1),

    @SerializedName("view_type_text_message_me")
    TEXT_CUSTOMER(10),
    @SerializedName("view_type_text_message_other")
    TEXT_AGENT(11),

    @SerializedName("view_type_file_message_me")
    FILE_CUSTOMER(20),
    @SerializedName("view_type_file_message_other")
    FILE_AGENT(21),

    @SerializedName("view_type_image_message_me")
    IMAGE_CUSTOMER(40),
    @SerializedName("view_type_image_message_other")
    IMAGE_AGENT(41),

    @SerializedName("view_type_image_message_other")
    VIDEO_CUSTOMER(50),
    @SerializedName("view_type_url_message_other")
    VIDEO_AGENT(51),

    @SerializedName("view_type_kb_message_other")
    KB_CUSTOMER(60),
    @SerializedName("view_type_kb_message_other")
    KB_AGENT(61),

    @SerializedName("view_type_kb_message_other")
    LOCATION_CUSTOMER(70),
    @SerializedName("view_type_kb_message_other")
    LOCATION_AGENT(71);

    companion object {

        /**
         * Scans every constant; a code with no match, such as 30, yields NONE instead of throwing.
         */
        fun fromValue(value: Int) = values().find { it.value == value } ?: NONE

        /**
         * Only CUSTOMER gets the customer variant; any other role gets the agent variant, and the
         * five functions below follow the same rule.
         */
        fun textFor(role: Message.Role) = when (role) {
            Message.Role.CUSTOMER -> TEXT_CUSTOMER
            else -> TEXT_AGENT
        }

        fun fileFor(role: Message.Role) = when (role) {
            Message.Role.CUSTOMER -> FILE_CUSTOMER
            else -> FILE_AGENT
        }

        fun imageFor(role: Message.Role) = when (role) {
            Message.Role.CUSTOMER -> IMAGE_CUSTOMER
            else -> IMAGE_AGENT
        }

        fun videoFor(role: Message.Role) = when (role) {
            Message.Role.CUSTOMER -> VIDEO_CUSTOMER
            else -> VIDEO_AGENT
        }

        fun kbFor(role: Message.Role) = when (role) {
            Message.Role.CUSTOMER -> KB_CUSTOMER
            else -> KB_AGENT
        }

        fun locationFor(role: Message.Role) = when (role) {
            Message.Role.CUSTOMER -> LOCATION_CUSTOMER
            else -> LOCATION_AGENT
        }
    }

    /**
     * True only for the text, file, image, video and KB agent types; LOCATION_AGENT, SYSTEM,
     * LOADING and NONE give false.
     */
    val isAgent: Boolean
        get() = this == TEXT_AGENT ||
                this == FILE_AGENT ||
                this == IMAGE_AGENT ||
                this == VIDEO_AGENT ||
                this == KB_AGENT

    /**
     * Mirrors isAgent on the customer side, so LOCATION_CUSTOMER also gives false.
     */
    val isCustomer: Boolean
        get() = this == TEXT_CUSTOMER ||
                this == FILE_CUSTOMER ||
                this == IMAGE_CUSTOMER ||
                this == VIDEO_CUSTOMER ||
                this == KB_CUSTOMER

    val isText: Boolean
        get() = this == TEXT_CUSTOMER || this == TEXT_AGENT

    val isFile: Boolean
        get() = this == FILE_CUSTOMER || this == FILE_AGENT

    val isImage: Boolean
        get() = this == IMAGE_CUSTOMER || this == IMAGE_AGENT

    val isVideo: Boolean
        get() = this == VIDEO_CUSTOMER || this == VIDEO_AGENT

    val isKbMessage: Boolean
        get() = this == KB_CUSTOMER || this == KB_AGENT

    /**
     * Checks the same two constants as isKbMessage, so the two always return the same result.
     */
    val isKbItem: Boolean
        get() = this == KB_CUSTOMER || this == KB_AGENT

    val isSystem: Boolean
        get() = this == SYSTEM

    val isLoading: Boolean
        get() = this == LOADING
}
