/*
 * Inflates the keyboard layout and attaches a click handler to each key child of its container. A
 * press on a text key passes the key's label to the KeyListener, a press on an image key calls
 * onImageClick, and both then play virtual-key haptic feedback. Presses made before setListener
 * reach no listener but still vibrate. applyTheme restyles the same children with background, text
 * color and icon tint taken from the ThemeController.
 */
package com.synevik.library

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

 internal class KeyboardView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ThemeController.ThemeListener {

  private var themeController: ThemeController? = null
  private var listener: KeyListener? = null

  init {
    View.inflate(context, LayoutResources.hc_keyboard_view, this)
    initKeys()
  }

  private fun initKeys() {
    // Only direct children of the container that are TextView or ImageView get click handlers,
    // because onKeyPressed forwards by these two types.
    findViewById<ViewGroup>(IdResources.hc_keyboard_container)!!.children.filter { it is TextView || it is ImageView }.forEach {
      it.setOnClickListener {
        onKeyPressed(it)
      }
    }
  }

  private fun onKeyPressed(v: View) {
    if (v is TextView) {
      // A key with null text reports an empty string.
      listener?.onTextClick(v.text?.toString().orEmpty())
    } else if (v is ImageView) {
      listener?.onImageClick()
    }

    // Feedback runs whether or not a listener is set.
    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
  }

  override fun applyTheme(themeController: ThemeController) {
    this.themeController = themeController

    val iconTint = themeController.getTextColor(false)
    val textColor = themeController.getColor("messageArea.inputFieldTextColor")

    findViewById<ViewGroup>(IdResources.hc_keyboard_container)!!.children.forEach { v ->
      when (v) {
        is TextView -> {
          v.background = themeController.getPartBackground(false)
          v.setTextColor(textColor)
        }
        is ImageView -> {
          v.background = themeController.getPartBackground(false)
          v.colorFilter = PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        }
      }
    }
  }

  internal fun setDotVisible(visible: Boolean) {
    // INVISIBLE keeps the dot key's space, so the other keys do not move.
    findViewById<View>(IdResources.hc_num_dot)!!.visibility = if (visible) View.VISIBLE else View.INVISIBLE
  }

  internal fun setListener(listener: KeyListener) {
    this.listener = listener
  }

  interface KeyListener {
    fun onTextClick(text: String)
    fun onImageClick()
  }
}
