package com.synevik.library

/** The broadcast a message belongs to. */
typealias BroadcastInfo = NBroadcast
