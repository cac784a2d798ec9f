/*
 * A base activity for auth screens that shows ConfirmEmailFragment inside a container view
 * supplied by the subclass. Showing the fragment and restoring after recreation both run
 * configureConfirmDialog. That step draws the status bar light and makes the container visible.
 * While any fragment is attached to the container, back presses are ignored.
 */
package com.quatetro.smarthome.ui.screen.auth

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.ui.screen.auth.confirmemail.ConfirmEmailFragment
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.visible

/**
 * Restores the confirm email dialog setup when the activity is recreated while the dialog is displayed.
 */
abstract class AbsConfirmActivity<T : ViewModel> : AbsMvvmActivity<T>() {
    /**
     * This must name a view in the activity's layout, because configureConfirmDialog calls
     * visible() on the result of looking it up.
     */
    abstract val containerResId: Int

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // The FragmentManager brings the fragment back but not the window styling, so a fragment
        // in the container is the signal to reapply that styling.
        if (supportFragmentManager.findFragmentById(containerResId) != null) {
            configureConfirmDialog()
        }
    }

    protected fun showConfirmEmailDialog(email: String, password: String) {
        // This avoids committing a fragment transaction while the activity is being finished.
        if (isFinishing) return
        configureConfirmDialog()

        val fragment = ConfirmEmailFragment.create(email, password)
        // replace removes any fragment already in the container, so repeated calls leave a single
        // dialog. The transaction is not added to the back stack.
        supportFragmentManager.beginTransaction().replace(containerResId, fragment).commit()
    }

    private fun configureConfirmDialog() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setLightStatusBar()
        findViewById<View>(containerResId).visible()
    }

    private fun setLightStatusBar() {
        // The light status bar flag needs API 23. On older versions the status bar keeps its
        // colour, but the container is still shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = getColorCompat(R.color.gray_light5)
        }
    }

    override fun onBackPressed() {
        // Back does nothing while the fragment is attached, so closing the dialog must be done by
        // something other than the back button.
        if (supportFragmentManager.findFragmentById(containerResId) == null) super.onBackPressed()
    }
}
