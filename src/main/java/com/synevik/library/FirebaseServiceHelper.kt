/*
 * Gets and deletes the Firebase Messaging token from suspending code. Each Task is turned into a
 * cancellable continuation, which the OnToken and OnDeleteToken listener classes resume. getToken
 * returns an empty string instead of throwing when Firebase is absent, has no initialized app, or
 * the fetch fails.
 */
package com.synevik.library

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseServiceHelper {
    suspend fun getToken(context: Context): String =
        if (isFirebaseInitialized(context)) {
            try {
                awaitToken().orEmpty()
            } catch (e: Exception) {
                ""
            }
        } else {
            Logger3.log("HCLog", "Firebase notifications are disabled")
            ""
        }

    private fun isFirebaseAvailable(): Boolean {
        return try {
            // Touching a Firebase class fails when the dependency is missing
            FirebaseApp.DEFAULT_APP_NAME
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun isFirebaseInitialized(context: Context): Boolean {
        // The left check runs first, so getApps is reached only after the Firebase class has
        // loaded.
        return isFirebaseAvailable() && FirebaseApp.getApps(context).isNotEmpty()
    }

    private suspend fun awaitToken(): String? =
        suspendCancellableCoroutine { cont ->
            try {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(OnTokenCompleteListener(cont))
                    .addOnFailureListener(OnTokenFailureListener(cont))
            } catch (e: Exception) {
                // A failure while starting the request resumes the continuation with that
                // exception, and getToken turns it into an empty string.
                if (cont.isActive) cont.resumeWithException(e)
            }
        }

    suspend fun deleteToken() {
        if (!isFirebaseAvailable()) return

        return suspendCancellableCoroutine { cont ->
            try {
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnCompleteListener(OnDeleteTokenCompleteListener(cont))
                    .addOnFailureListener(OnDeleteTokenFailureListener(cont))
                // Resumes as soon as the listeners are registered, unless one of them already did,
                // so the call can return before the deletion task completes.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                if (cont.isActive) cont.resumeWithException(e)
            }
        }
    }
}
