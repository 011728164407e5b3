package com.synevik.library

/**
 * Marks a type as a RequestTag without adding any members.
 */
interface ExtendedInterface: RequestTag {
}
