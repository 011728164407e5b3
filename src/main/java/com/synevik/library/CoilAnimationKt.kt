/*
 * Typed getters that read Coil request parameters stored under fixed "coil#" keys, giving back the
 * animated transformation, the start and end callbacks and the repeat count, or null when the key
 * is absent.
 */
package com.synevik.library

import coil.request.Parameters
import coil.transform.AnimatedTransformation

val Parameters.animatedTransformation: AnimatedTransformation?
    get() = value("coil#animated_transformation")

val Parameters.animationStartCallback: Function0<Unit>?
    get() = value("coil#animation_start_callback")

val Parameters.animationEndCallback: Function0<Unit>?
    get() = value("coil#animation_end_callback")

val Parameters.repeatCount: Int?
    get() = value("coil#repeat_count")
