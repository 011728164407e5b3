package com.synevik.library

/** The knowledge-base article a message points to. */
typealias AttachmentList = KbOutModel
