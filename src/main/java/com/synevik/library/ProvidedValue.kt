package com.synevik.library

/**
 * The value DefaultProvider provides; it provides none (null).
 */
interface ProvidedValue
