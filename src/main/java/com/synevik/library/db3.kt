/*
 * Holds one string and prints it in angle brackets, so "id" prints as <id>.
 */
package com.synevik.library

class db3(@JvmField val a: String) {
    override fun toString() = "<$a>"
}
