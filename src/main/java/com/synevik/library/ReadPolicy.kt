/*
 * Three read-policy choices; declaration order fixes their ordinals from 0 to 2.
 */
package com.synevik.library

enum class ReadPolicy {
    IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL
}
