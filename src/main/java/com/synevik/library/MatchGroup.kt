/*
 * Holds a matched text value together with the index range it covers.
 */
package com.synevik.library

data class MatchGroup(val value: String, val range: IntRange)
