package com.synevik.library

/** One node of a message's rich content. */
typealias ContentBlock = ContentNode
