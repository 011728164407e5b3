/*
 * Hex-encodes byte arrays as two lowercase digits per byte, and hashes strings with MD5.
 */
package com.synevik.library

import java.io.IOException
import java.security.MessageDigest

@Throws(IOException::class)
fun ByteArray.toHex(): String = joinToString("", transform = { "%02x".format(it) })

/**
 * The string is encoded as UTF-8 before hashing; the 16-byte digest becomes 32 hex characters.
 */
fun String.md5(): String = MessageDigest.getInstance("MD5").digest(toByteArray()).toHex()
