/*
 * Open internal subclass of LegacyHolderBase that adds no members of its own.
 */
package com.synevik.library

internal open class LegacyHolder : LegacyHolderBase()
