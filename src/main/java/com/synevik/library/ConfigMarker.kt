/*
 * Marks internal config types as a kind of BaseMarker, with no members.
 */
package com.synevik.library

internal interface ConfigMarker : BaseMarker
