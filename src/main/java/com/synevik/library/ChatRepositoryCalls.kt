package com.synevik.library

/**
 * What the chat screen asks the repository that it keeps nowhere yet: the application's waiting
 * message (off unless the application turns it on), whether the application is registered, and
 * whether a closed chat may be rated.
 */
internal fun Repository.isWaitingStateEnabled(): Boolean = false

/**
 * The application counts as registered when currentApplication is set.
 */
internal fun Repository.isAdvancedApplication(): Boolean = currentApplication != null

/**
 * Rating follows whether chats are enabled.
 */
internal fun Repository.isRatingEnabled(): Boolean = isChatsEnabled

/** The developer settings' unlock code; the application sets none, so the default code applies. */
internal class DeveloperSettings(val code: Int?)

/**
 * Always null, so callers fall back to the default code.
 */
internal fun Repository.getDeveloperSettings(): DeveloperSettings? = null
