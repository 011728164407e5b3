/*
 * Singleton chat state whose string form is "Active", with no other behaviour.
 */
package com.synevik.library

internal object ActiveState : ChatState {

    override fun toString(): String = "Active"
}
