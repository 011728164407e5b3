/*
 * Shows a notice that a translation is missing, with one chip per available language that reports
 * the chosen language through a callback. applyTheme colors the notice and builds the bordered
 * backgrounds. It also stores the chip text color that setLanguages reads, so chips built before a
 * theme is applied keep the default color until setLanguages runs again. setCurrentLanguage fills
 * the notice text with the language's name.
 */
package com.synevik.library.utils.views.missing_translation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.synevik.library.ChatContextUtils
import com.synevik.library.R
import com.synevik.library.ShapeDrawableBuilder
import com.synevik.library.TextColors
import com.synevik.library.ThemeColors
import com.synevik.library.ThemeController
import com.synevik.library.LanguageList.Language

internal class HcTranslationMissingMessage(
    context: Context,
    set: AttributeSet?
) : ConstraintLayout(context, set), ThemeController.ThemeListener {

    private val infoIcon: ImageView
    private val infoText: TextView
    private val availableLanguagesList: ChipGroup

    /**
     * Chip text color, set only by applyTheme and read each time a chip is created.
     */
    @ColorInt
    private var textColor: Int = ThemeColors.CHIP_TEXT_DEFAULT

    init {
        View.inflate(context, R.layout.hc_translation_missing_message, this)
        infoIcon = findViewById<ImageView>(R.id.info_icon)!!
        infoText = findViewById<TextView>(R.id.info_text)!!
        availableLanguagesList = findViewById<ChipGroup>(R.id.available_languages_list)!!

        setupViews()
    }

    private fun setupViews() {

    }

    override fun applyTheme(themeController: ThemeController) {
        val backgroundColor = themeController.getColor(key = "chatArea.backgroundColor")
        val textColor = TextColors.getSecondaryTextColor(backgroundColor)

        infoText.setTextColor(textColor)
        // The qualifier is needed because the local textColor above shadows this field.
        this@HcTranslationMissingMessage.textColor = themeController.getContrastColor(backgroundColor)

        val borderColor = ChatContextUtils.getColorCompat(context, R.color.hc_translation_border)
        val iconViewBorderWidth = ChatContextUtils.dpToPx(context, 2)
        // The icon gets corners rounded only on its left side, with a 2 dp radius, filled with the
        // border color.
        infoIcon.background = ShapeDrawableBuilder().reset()
            .topLeftRadius(iconViewBorderWidth)
            .bottomLeftRadius(iconViewBorderWidth)
            .solidColor(borderColor)
            .build()

        val infoViewBorderWidth = ChatContextUtils.dpToPx(context, 1)
        // The whole view gets a 1 dp outline in the border color with 2 dp corners.
        background =
            ShapeDrawableBuilder()
                .reset()
                .cornerRadius(iconViewBorderWidth)
                .strokeWidth(infoViewBorderWidth)
                .strokeColor(borderColor)
                .build()
    }

    fun setLanguages(
        languages: List<Language>,
        onClick: (Language) -> Unit
    ) {
        // Clearing first means repeated calls replace the chips instead of adding to them; an
        // empty list leaves the group empty.
        availableLanguagesList.removeAllViews()

        languages.forEach {
            // Inflating with attachToRoot false returns the chip itself, which is then added once
            // below.
            val chip = (LayoutInflater.from(context)
                .inflate(
                    R.layout.hc_language_chip,
                    availableLanguagesList,
                    false
                ) as Chip).apply {
                setText(it.languageName)
                // Here it is still the loop's language, since the click lambda names its own
                // parameter view.
                setOnClickListener { view -> handleLanguageClick(onClick, it, view) }
                setTextColor(textColor)
            }
            availableLanguagesList.addView(chip)
        }
    }

    private fun handleLanguageClick(
        onClick: (Language) -> Unit,
        translation: Language,
        view: View
    ) = onClick(translation)

    fun setCurrentLanguage(language: Language) {
        infoText.text = context.getString(R.string.hc_translation_missing, language.languageName)
    }
}
