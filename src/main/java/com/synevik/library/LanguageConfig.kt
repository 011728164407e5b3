/*
 * Gson maps the active, langTag and primary keys onto fields whose setters are private, so they
 * change only through deserialization or inside the class.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class LanguageConfig {

    /**
     * Has no public getter and shows only through equals, hashCode and toString.
     */
    @SerializedName("active")
    private var isActive: Boolean = false

    @SerializedName("langTag")
    var langTag: String = ""
        private set

    @SerializedName("primary")
    var isPrimary: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LanguageConfig

        if (isActive != other.isActive) return false
        if (langTag != other.langTag) return false
        if (isPrimary != other.isPrimary) return false

        return true
    }

    override fun hashCode(): Int {
        // Each Boolean becomes 1 or 0, and the fields are combined with multiplier 31, following
        // equals field for field.
        var result = if (isActive) 1 else 0
        result = 31 * result + langTag.hashCode()
        result = 31 * result + (if (isPrimary) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NKbConfigLanguage(active=$isActive, langTag=$langTag, primary=$isPrimary)"
    }
}
