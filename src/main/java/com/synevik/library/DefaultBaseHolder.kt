/*
 * Adds no members to ViewHolderBase; because it is private and open, only this file can
 * instantiate or extend it.
 */
package com.synevik.library

private open class DefaultBaseHolder : ViewHolderBase()
