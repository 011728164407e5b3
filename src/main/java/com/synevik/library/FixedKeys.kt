/*
 * Exposes one constant ByteString built from a hex literal when this file's class initializes;
 * every reader shares the same immutable instance.
 */
package com.synevik.library

import okio.ByteString
import okio.ByteString.Companion.decodeHex

val fixedKey: ByteString = "000000ffff".decodeHex()
