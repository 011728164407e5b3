/*
 * A Parcelable list of languages with a header, where each Language pairs a tag with a display
 * name derived from that tag when none is given. writeToParcel writes the name, enabled flag,
 * header, count and then each language in turn. LanguageListCreator reads the same fields back in
 * exactly that order, so both sides must change together.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class LanguageList(
    private val name: String?,
    private val enabled: Boolean,
    val headerText: String,
    val languages: List<Language>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        // Stored as an int, 1 for true; reading treats any nonzero value as true.
        out.writeInt(if (this.enabled) 1 else 0)
        out.writeString(this.headerText)
        // The count tells the reader how many Language records follow.
        out.writeInt(languages.size)
        for (language in languages) {
            language.writeToParcel(out, flags)
        }
    }

    class Language(
        val langTag: String,
        val languageName: String
    ) : Parcelable {

        constructor(langTag: String) : this(
            langTag,
            displayNameOf(langTag)
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(langTag)
            out.writeString(languageName)
        }

        class LanguageCreator : Parcelable.Creator<Language> {
            /**
             * Both strings must be present; a null read throws from the !! assertion.
             */
            override fun createFromParcel(parcel: Parcel): Language =
                Language(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = LanguageCreator()

            /**
             * Names the language in its own locale and uppercases the first character only if it
             * is lowercase, e.g. "fr" gives "français" and then "Français". An empty name is
             * returned unchanged.
             */
            private fun displayNameOf(langTag: String): String = Locale(langTag)
                .let { locale ->
                    locale.getDisplayLanguage(locale)
                        .let { name ->
                            when {
                                name.isEmpty() -> name
                                else ->
                                    StringBuilder()
                                        .append(
                                            when {
                                                name[0].isLowerCase() ->
                                                    name[0].titlecase(Locale.getDefault())
                                                else -> name[0]
                                            }

                                        )
                                        .append(name.substring(1))
                                        .toString()
                            }
                        }
                }
        }
    }


    class LanguageListCreator : Parcelable.Creator<LanguageList> {
        /**
         * Named arguments are evaluated in written order, so the reads follow the write order;
         * headerText must be non-null.
         */
        override fun createFromParcel(parcel: Parcel): LanguageList =
            LanguageList(
                name = parcel.readString(),
                enabled = parcel.readInt() != 0,
                headerText = parcel.readString()!!,
                languages = parcel.readInt().let { size ->
                    ArrayList<Language>(size)
                        .apply {
                            // Each language is read in the same layout that Language.writeToParcel
                            // wrote.
                            repeat(size) {
                                add(Language.CREATOR.createFromParcel(parcel))
                            }
                        }
                }
            )

        override fun newArray(size: Int): Array<LanguageList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = LanguageListCreator()
    }
}
