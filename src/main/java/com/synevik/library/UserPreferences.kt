/*
 * Keeps the customer's id, tag, position, server id, registration flag, tag set and customer
 * object in one SharedPreferences instance, so every value survives a restart. Each property reads
 * or writes the preferences directly. The one exception is previousText, which lives only in
 * memory and lets rollback restore the id that text held before its last assignment. Nullable ints
 * are stored as -1 and read back as null.
 */
package com.synevik.library

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.synevik.library.core.models.user.HCUser

/** The customer, kept in the client preferences (hc.sdk.client). */
internal class UserPreferences(
    private val prefs: SharedPreferences,
    private val gson: Gson
) : CustomerRepository {

    /**
     * This lives in memory only, so it is gone after a process restart; reset also sets it to
     * null.
     */
    private var previousText: String? = null

    override var text: String?
        get() = prefs.getString(KEY_USER_ID, null)
        set(value) {
            // The old id is read before the write; for example, setting "b" over "a" leaves "a"
            // here for rollback.
            previousText = text
            prefs.edit { putString(KEY_USER_ID, value) }
        }

    /**
     * Both a missing key and a stored -1 read as null, so a real tag of -1 cannot be kept.
     */
    override var tag: Int?
        get() = prefs.getInt(KEY_TAG, -1).takeIf { it != -1 }
        set(value) = prefs.edit { putInt(KEY_TAG, value ?: -1) }

    /**
     * Stored as Gson JSON. Assigning null passes null to putString, which removes the key.
     */
    override var user: HCUser?
        get() = prefs.getString(KEY_USER, null)?.let { gson.fromJson(it, HCUser::class.java) }
        set(value) = prefs.edit { putString(KEY_USER, value?.let { gson.toJson(it) }) }

    override val position: Int?
        get() = prefs.getInt(KEY_POSITION, -1).takeIf { it != -1 }

    override val name: String?
        get() = user?.name

    /**
     * Unlike tag and position, -1 comes back as it is when nothing is stored.
     */
    override val serverId: Int
        get() = prefs.getInt(KEY_SERVER_ID, -1)

    override val isRegistered: Boolean
        get() = prefs.getBoolean(KEY_REGISTERED, false)

    override fun setPosition(position: Int?) = prefs.edit { putInt(KEY_POSITION, position ?: -1) }

    override fun setServerId(id: Int) = prefs.edit { putInt(KEY_SERVER_ID, id) }

    override fun setRegistered(registered: Boolean) = prefs.edit { putBoolean(KEY_REGISTERED, registered) }

    override fun getCustomerId(): String? = text

    /**
     * The flag is true while the customer is not registered.
     */
    override fun getIntCustomerIdWithFlag(): Pair<Int?, Boolean> = Pair(position, !isRegistered)

    override fun rollback() {
        // If text was not set since the process started, previousText is null and this removes the
        // stored id.
        prefs.edit { putString(KEY_USER_ID, previousText) }
    }

    override fun addTag(tag: String) {
        // A new set is built rather than the stored one being changed. Adding a tag that is
        // already present leaves the set as it was.
        val tags = prefs.getStringSet(KEY_TAGS, emptySet()).orEmpty() + tag
        prefs.edit { putStringSet(KEY_TAGS, tags) }
    }

    override fun clearUserData() {
        // The id, tag, position, server id and registration flag stay.
        prefs.edit { remove(KEY_USER).remove(KEY_TAGS) }
    }

    override fun clear2(loading: Boolean) {
        // This removes every key but keeps previousText, so a later rollback writes the old id
        // back.
        prefs.edit { clear() }
    }

    override fun reset() {
        // This also forgets previousText, so a rollback afterwards removes the id.
        previousText = null
        prefs.edit { clear() }
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_TAG = "tag"
        const val KEY_USER = "user"
        const val KEY_POSITION = "customer_id"
        const val KEY_SERVER_ID = "server_id"
        const val KEY_REGISTERED = "registered"
        const val KEY_TAGS = "tags"
    }
}
