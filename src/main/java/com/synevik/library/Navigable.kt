package com.synevik.library

import org.koin.core.Koin

 /**
  * Implementers expose the SDK's Koin container (its "menu") through this property.
  */
 internal interface Navigable {
    val menu: Koin
}
