package com.synevik.library

/** The chats list by the name the SDK's entry points use for it. */
typealias ChatsListFragment = HcChatsListFragment
