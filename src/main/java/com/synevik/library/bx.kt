package com.synevik.library

/** What DefaultFrame extends; nothing else names it, and DefaultFrame uses no member of it. */
open class bx
