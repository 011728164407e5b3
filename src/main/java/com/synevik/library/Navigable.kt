package com.synevik.library

 /**
  * Implementers expose a menu through this property.
  */
 internal interface Navigable {
    val menu: Menu
}
