/*
 * Runs SDK setup when the app process starts: Android attaches this provider, attachInfo validates
 * the manifest authority, and onCreate passes the context to HostConfigurator. HostConfigurator
 * picks the host suffix from manifest meta-data or saved preferences, gives it to SdkModules, then
 * calls SyneVik.initService with the application context. The provider holds no data, so every
 * query, insert, update, delete and getType call returns null or 0.
 */
package com.synevik.library.core

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.synevik.library.SdkModules

/**
 * Content provider that initializes the SyneVik SDK when the app starts.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
class SyneVikInitProvider : ContentProvider() {

    /**
     * Throws NullPointerException when info is null. Through check it throws IllegalStateException
     * when the authority equals the literal default name, and the message links that case to a
     * missing applicationId.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        if (info == null) {
            throw NullPointerException("SyneVikInitProvider ProviderInfo cannot be null.")
        }
        check("com.synevik.library.helpcrunchinitprovider" != info.authority) {
            "Incorrect provider authority in manifest. Most likely due to a " +
                "missing applicationId variable in application's build.gradle."
        }
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        // Returns false without running setup when no context is attached.
        val context = context ?: return false
        HostConfigurator.init(context)
        return true
    }

    companion object HostConfigurator {

        private fun loadHostConfig(context: Context) {
            // metaData is null when the app declares no meta-data; the host then comes from the
            // preferences.
            val app = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val hostFromManifest = app.metaData?.getString("com.synevik.sdk.HOST")

            // Blank manifest values also fall back to preferences. Both the preference default and
            // the null fallback are "com".
            val host =
                if (hostFromManifest == null || hostFromManifest.isBlank())
                    context.getSharedPreferences("hc.sdk.sp", Context.MODE_PRIVATE)
                        .getString("com.synevik.sdk.HOST", "com") ?: "com"
                else
                    hostFromManifest

            SdkModules.setHcTld(host)
            // For example, host "com" sets the hc TLD to com and the crunch TLD to help, while
            // host "eu" sets both to eu.
            SdkModules.setCrunchTld(if (host == "com") "help" else host)
        }

        fun init(context: Context) {
            // Host config runs first so the TLDs are already set when initService builds the Koin
            // container.
            loadHostConfig(context)
            SyneVik.initService(context.applicationContext)
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int = 0
}
