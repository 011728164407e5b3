/*
 * Gives BaseHelper a concrete, open subclass with no added behavior.
 */
package com.synevik.library

internal open class DefaultBaseHelper : BaseHelper()
