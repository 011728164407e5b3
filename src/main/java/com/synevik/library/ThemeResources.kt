package com.synevik.library

/** The SDK's styles. */
object ThemeResources {
    /**
     * A style resource id for a bottom-sheet dialog's theme.
     */
    const val BOTTOM_SHEET_DIALOG = R.style.Theme_Design_Light_BottomSheetDialog
}
