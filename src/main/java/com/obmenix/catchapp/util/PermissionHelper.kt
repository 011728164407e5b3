/*
 * Requests runtime permissions on behalf of a fragment and reports the outcome to a listener. The
 * helper observes the fragment's lifecycle from construction: ON_CREATE registers the
 * multiple-permission launcher, and ON_DESTROY detaches the observer and drops the listener.
 * requestPermissions stores the listener, may show a rationale dialog first, and then launches the
 * request. The launcher callback sorts the result into permanently denied, denied or granted, and
 * calls exactly one listener method. Until ON_CREATE has created the launcher, requests do
 * nothing.
 */
package com.obmenix.catchapp.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.synevik.library.Logger2
import kotlin.jvm.internal.Reflection

class PermissionHelper(
    private val fragment: Fragment
) : LifecycleEventObserver {

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var resultListener: PermissionResultListener? = null
    private var lifecycle: Lifecycle? = null

    init {
        lifecycle = fragment.lifecycle
        lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                Logger2.debug(Reflection.getOrCreateKotlinClass(PermissionHelper::class.java).simpleName, "onCreate()")

                permissionLauncher =
                    fragment.registerForActivityResult(
                        ActivityResultContracts.RequestMultiplePermissions()
                    ) { map ->
                        val deniedPermissions = map.filter { !it.value }
                        // A denied permission counts as permanently denied when the fragment no
                        // longer wants a rationale shown for it. For example, {CAMERA=false,
                        // LOCATION=true} with no rationale for CAMERA gives
                        // onPermissionsPermanentlyDenied([CAMERA]).
                        val permanentDeniedPermissions = deniedPermissions.filter { (k, v) ->
                            !fragment.shouldShowRequestPermissionRationale(k)
                        }
                        resultListener.let {
                            // Permanent denial takes precedence, so a mix of permanently and
                            // ordinarily denied permissions reports only the permanent ones.
                            if (permanentDeniedPermissions.isNotEmpty()) {
                                it?.onPermissionsPermanentlyDenied(permanentDeniedPermissions.map { it.key })
                            } else if (deniedPermissions.isNotEmpty()) {
                                it?.onPermissionsDenied(deniedPermissions.map { it.key })
                            } else {
                                // Every requested key is reported here, because at this point
                                // nothing was denied.
                                it?.onPermissionsGranted(map.map { it.key })
                            }
                        }
                    }
            }

            Lifecycle.Event.ON_DESTROY -> {
                Logger2.debug(Reflection.getOrCreateKotlinClass(PermissionHelper::class.java).simpleName, "onDestroy()")
                // Detaching here stops the helper from holding the lifecycle or the listener after
                // the fragment is destroyed.
                lifecycle?.removeObserver(this)
                lifecycle = null
                resultListener = null
            }

            else -> {

            }
        }
    }

    @UiThread
    fun requestPermissions(
        permissions: Array<String>,
        @StringRes rationaleTitle: Int?,
        @StringRes rationaleMessage: Int?,
        resultListener: PermissionResultListener
    ) {
        // Each call replaces the previous listener, so only the most recent caller receives the
        // next result.
        this.resultListener = resultListener
        fragment.also {
            // The rationale path is taken only if at least one permission wants a rationale.
            // Without both string resources, it falls back to launching directly. Cancelling the
            // dialog launches nothing and calls no listener method.
            permissions.firstOrNull { permission ->
                it.shouldShowRequestPermissionRationale(permission)
            }?.let { _ ->
                if (rationaleTitle == null || rationaleMessage == null) {
                    permissionLauncher?.launch(permissions)
                } else {
                    AlertDialog.Builder(it.requireContext())
                        .setTitle(rationaleTitle)
                        .setMessage(rationaleMessage)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            permissionLauncher?.launch(permissions)
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            } ?: run {
                permissionLauncher?.launch(permissions)
            }
        }
    }

    /**
     * Creates an intent to the application details screen of the app settings,
     * so the user can grant permissions there:
     * App info → Permissions
     */
    fun createAppSettingsIntent() = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
        // The package name is read from the fragment's context, which is null while the fragment
        // is detached.
        data = Uri.fromParts("package", fragment.context?.packageName, null)
    }

    interface PermissionResultListener {
        fun onPermissionsGranted(permissions: List<String>)
        fun onPermissionsDenied(permissions: List<String>)
        fun onPermissionsPermanentlyDenied(permissions: List<String>)
    }

}
