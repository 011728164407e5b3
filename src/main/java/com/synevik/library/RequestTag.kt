/*
 * Declares a marker interface with no members for implementing types to share.
 */
package com.synevik.library

interface RequestTag
