package com.synevik.library

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * The contract stores the code passed in at launch so the result callback can tell which launch it
 * belongs to.
 */
object FragmentResultLauncher {
    // Kept here, not in the contract, so a contract registered again after the host fragment is
    // recreated still reports the code of the launch made before.
    private var requestCode = 0

    // Remembers the "code" extra of the launched intent and hands it back together with the result
    class ResultCodeContract : ActivityResultContract<Intent, CodeResult>() {
        override fun parseResult(resultCode: Int, intent: Intent?): CodeResult {
            return CodeResult(requestCode, intent)
        }

        override fun createIntent(context: Context, input: Intent): Intent {
            // A missing "code" extra gives 0. The value stays until the next launch, so
            // overlapping launches report the latest code.
            requestCode = input.getIntExtra("code", 0)
            return input
        }
    }

    fun registerResultLauncher(fragment: Fragment, callback: ActivityResultCallback<CodeResult>): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(ResultCodeContract(), callback)
    }
}
