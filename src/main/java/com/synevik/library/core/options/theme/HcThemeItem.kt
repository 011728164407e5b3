/*
 * Lets a theme part expose whether it uses a custom main colour, and which one.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.Keep

@Keep
interface HcThemeItem {
    var usesCustomMainColor: Boolean
    var customMainColor: Int?
}
