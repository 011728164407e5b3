package com.synevik.library

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet dialog that can open half expanded. */
class ExpandedBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    /** Shows the sheet at half the screen's height, draggable to full. */
    fun showHalfExpanded() {
        // Fit-to-contents must be off, otherwise the half-expanded state is skipped. The ratio of
        // 0.5 is half the parent's height.
        behavior.isFitToContents = false
        behavior.halfExpandedRatio = 0.5f
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        show()
    }
}
