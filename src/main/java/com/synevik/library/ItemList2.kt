package com.synevik.library

/** The customer's details a chat carries along (ItemList.kt declares them). */
typealias ItemList = NCustomerDefaultAttributes
