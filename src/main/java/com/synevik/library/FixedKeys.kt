package com.synevik.library

/**
 * Initialised once when the file's class loads and shared by every reader.
 */
val fixedKey: ByteString = ByteString.decodeHex("000000ffff")
