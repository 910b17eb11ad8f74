/*
 * Handles the dialog's confirm click by removing the isAgree preference, then starting
 * WelcomeLogoActivity in a fresh task and finishing the given activity.
 */
package app.mine

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity
import storage.PreferencesHelper

/** Confirms 撤回隐私政策: forgets the consent and restarts the app at the splash. */
class RevokeConsentTask(private val context: Context, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // getInstance runs before the static preferences field is read, and its return value is
        // not used.
        PreferencesHelper.getInstance(context)
        PreferencesHelper.preferences.edit().remove("isAgree").apply()
        // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so the splash
        // becomes the only one.
        context.startActivity(
            Intent(context, WelcomeLogoActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
