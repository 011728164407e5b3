package com.synevik.library

/** Links the SDK plays as videos: YouTube, Vimeo, Loom and Facebook videos. */
private val VIDEO_LINK = Regex(
    "(?:https?://)?(?:www\\.|m\\.|web\\.)?(?:youtube\\.com/(?:watch\\?v=|embed/|shorts/)|youtu\\.be/|(?:player\\.)?vimeo\\.com/|(?:use)?loom\\.com/(?:share|embed)/|(?:facebook|fb)\\.com/.+/videos/|fb\\.watch/)\\S+"
)

/**
 * matches needs the whole string to fit, so text around a link fails.
 */
fun String.isVideoLink(): Boolean = VIDEO_LINK.matches(this)
