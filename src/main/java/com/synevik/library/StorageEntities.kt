package com.synevik.library

/** A customer's rating of a knowledge-base article. */
typealias MessageEntity = DRatingHistory

/** A customer's view of a knowledge-base article. */
typealias ConversationEntity = DViewingHistory

/** An unsent message of a chat. */
typealias DraftMessage = DDraftMessage
