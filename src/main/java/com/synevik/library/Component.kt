package com.synevik.library

/**
 * What a ComponentFactory creates.
 */
internal interface Component
