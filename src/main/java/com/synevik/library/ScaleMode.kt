/*
 * Two scale modes, FILL and FIT, with no behavior attached.
 */
package com.synevik.library

enum class ScaleMode {
    FILL,
    FIT,
}
