package com.synevik.library

import androidx.core.content.FileProvider

/** The file provider the SDK shares picked and downloaded files through, under the host's own authority. */
class PickerProvider : FileProvider() {
    companion object {
        /**
         * Null until setAuthority is called. The value is static, so one authority serves the
         * whole process.
         */
        private var authority: String? = null

        @JvmStatic
        fun setAuthority(value: String) {
            authority = value
        }

        @JvmStatic
        fun getAuthority(): String? = authority
    }
}
