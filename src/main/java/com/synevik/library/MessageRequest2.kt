package com.synevik.library

/** The customer as chats and users carry it. */
typealias MessageRequest2 = NCustomer
