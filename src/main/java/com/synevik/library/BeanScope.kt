/*
 * Declares three scope values with no behavior attached.
 */
package com.synevik.library

enum class BeanScope {
    Singleton,
    Factory,
    Scoped
}
