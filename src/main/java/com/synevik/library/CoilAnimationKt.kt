package com.synevik.library

/**
 * Values are looked up under these exact key strings; writers must use the same strings and value
 * types.
 */
val Parameters.animatedTransformation: AnimatedTransformation?
    get() = this["coil#animated_transformation"]

val Parameters.animationStartCallback: Function0<Unit>?
    get() = this["coil#animation_start_callback"]

val Parameters.animationEndCallback: Function0<Unit>?
    get() = this["coil#animation_end_callback"]

val Parameters.repeatCount: Int?
    get() = this["coil#repeat_count"]
