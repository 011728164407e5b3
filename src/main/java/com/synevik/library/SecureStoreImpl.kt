/*
 * Implements DomainRepository by keeping one string in SharedPreferences under a fixed key.
 */
package com.synevik.library

import android.content.SharedPreferences

class SecureStoreImpl(
    private val sp: SharedPreferences
) : DomainRepository {

    override fun setValue(value: String?) {
        // apply writes asynchronously, and get returns null while no value is stored.
        sp.edit().putString(DOMAIN, value).apply()
    }

    override fun get(): String? {
        return sp.getString(DOMAIN, null)
    }

    companion object {

        private const val DOMAIN = "domain"

    }

}
