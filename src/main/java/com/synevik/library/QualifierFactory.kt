package com.synevik.library

object QualifierFactory {

    @JvmStatic
    fun forName(name: String): Qualifier {
        return Qualifier(name)
    }

    /**
     * Identical to forName; both wrap the given string in a Qualifier.
     */
    @JvmStatic
    fun forLabel(name: String): Qualifier {
        return Qualifier(name)
    }
}
