package com.synevik.library

/** The pre-chat form settings of an application, online or offline. */
typealias PreChatSettings = NPreChatSettings
