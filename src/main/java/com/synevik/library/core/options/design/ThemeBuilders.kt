/*
 * Builder-style factories for six theme classes, called as HCAvatarTheme.build { … }. Each is an
 * extension on the theme's companion object. It takes a lambda whose receiver is that theme's
 * Builder and returns the Builder's build() result.
 */
package com.synevik.library.core.options.design

// Each build applies the block to a fresh Builder, so options the block leaves alone keep their
// defaults.

fun HCAvatarTheme.Companion.build(block: HCAvatarTheme.Builder.() -> Unit): HCAvatarTheme = HCAvatarTheme.Builder().apply(block).build()

/**
 * For example, HCChatAreaTheme.build {} with an empty block returns a theme holding only the
 * Builder's defaults.
 */
fun HCChatAreaTheme.Companion.build(block: HCChatAreaTheme.Builder.() -> Unit): HCChatAreaTheme = HCChatAreaTheme.Builder().apply(block).build()

fun HCMessageAreaTheme.Companion.build(block: HCMessageAreaTheme.Builder.() -> Unit): HCMessageAreaTheme = HCMessageAreaTheme.Builder().apply(block).build()

fun HCNotificationsTheme.Companion.build(block: HCNotificationsTheme.Builder.() -> Unit): HCNotificationsTheme = HCNotificationsTheme.Builder().apply(block).build()

fun HCPreChatTheme.Companion.build(block: HCPreChatTheme.Builder.() -> Unit): HCPreChatTheme = HCPreChatTheme.Builder().apply(block).build()

fun HCSystemAlertsTheme.Companion.build(block: HCSystemAlertsTheme.Builder.() -> Unit): HCSystemAlertsTheme = HCSystemAlertsTheme.Builder().apply(block).build()
