/*
 * Keeps auth data in SharedPreferences, with objects stored as Gson JSON. A token is stored under
 * its key prefix plus a user id, and each save records that id as the last user. Both token loads
 * read whichever user was saved last, so they return null until a save has happened. The current
 * domain lives only in memory and is not persisted.
 */
package com.synevik.library

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

 internal class PrefsAuthStorage(
  private val prefs: SharedPreferences,
  private val gson: Gson
) : AuthStorage {

  private var currentDomain: String? = null

  override fun getCurrentDomain(): String? {
    return currentDomain
  }

  override fun setCurrentDomain(domain: String?) {
    this.currentDomain = domain
  }

  override fun loadToken(): AuthToken? {
    return loadToken(KEY_TOKEN_PREFS)
  }

  /**
   * The domain serves as the user id, so this domain becomes the last user.
   */
  override fun saveTokenForDomain(domain: String, token: AuthToken) {
    saveToken(domain, KEY_TOKEN_PREFS, token)
  }

  override fun saveRegistration(registration: Registration) {
    prefs.edit().putString(KEY_REGISTRATION, gson.toJson(registration)).apply()
  }

  override fun clearCurrentUser() {
    // Removes only the last user's access token; the last-user entry and the refresh token stay.
    val lastUser = loadLastUser() ?: return
    removeToken(lastUser)
  }

  override fun loadRegistration(): Registration? {
    val json = prefs.getString(KEY_REGISTRATION, null) ?: return null
    return gson.fromJson(JsonReader(json.byteInputStream().bufferedReader()), Registration::class.java)
  }

  override fun saveRefreshToken(userId: String?, token: AuthToken) {
    // Without an id and without a saved last user, nothing is stored.
    val id = userId ?: loadLastUser() ?: return
    saveToken(id, KEY_REFRESH_TOKEN_PREFS, token)
  }

  fun removeToken(domain: String) {
    removeKey(domain, KEY_TOKEN_PREFS)
  }

  private fun removeKey(domain: String, prefix: String) {
    prefs.edit().remove(prefix + domain).apply()
  }

  private fun loadToken(prefix: String): AuthToken? {
    val lastUser = loadLastUser() ?: return null
    val json = prefs.getString(prefix + lastUser, null) ?: return null
    return gson.fromJson(JsonReader(json.byteInputStream().bufferedReader()), AuthToken::class.java)
  }

  private fun saveToken(userId: String, prefix: String, token: AuthToken) {
    // This mutates the passed token: a blank refresh token is replaced by the user id.
    if (token.refreshToken.isNullOrBlank()) {
      token.refreshToken = userId
    }

    // For example, userId "u1" writes "key_token_u1" and sets the last user to "u1" in the same
    // edit.
    prefs.edit {
      putString(prefix + userId, gson.toJson(token))
      putString(KEY_LAST_USER, userId)
    }
  }

  private fun loadLastUser(): String? {
    return prefs.getString(KEY_LAST_USER, null)
  }

  override fun remove(userId: String?) {
    // With no id and no last user, the keys built below end in "null".
    val id = userId ?: loadLastUser()
    try {
      prefs.edit()
        .remove(KEY_LAST_USER)
        .remove(KEY_USER_EMAIL)
        .remove(KEY_TOKEN_PREFS + id)
        .remove(KEY_REFRESH_TOKEN_PREFS + id)
        .apply()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun loadRefreshToken(): AuthToken? {
    return loadToken(KEY_REFRESH_TOKEN_PREFS)
  }

  override fun getKbToken(): String? = prefs.getString(KEY_KB_TOKEN, null)

  override fun setKbToken(token: String?) {
    // Per SharedPreferences, a null token removes the key.
    prefs.edit { putString(KEY_KB_TOKEN, token) }
  }

  internal companion object {
    private const val KEY_LAST_USER = "last_user"
    private const val KEY_USER_EMAIL = "user_email"
    private const val KEY_TOKEN_PREFS = "key_token_"
    private const val KEY_REGISTRATION = "registration_data"
    private const val KEY_REFRESH_TOKEN_PREFS = "key_refresh_token_"
    private const val KEY_KB_TOKEN = "kb_token"
  }
}
