/*
 * Enumerates three constants with no fields or methods.
 */
package com.synevik.library

 enum class kf1 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
