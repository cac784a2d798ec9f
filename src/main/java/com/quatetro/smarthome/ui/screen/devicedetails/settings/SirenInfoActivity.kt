/*
 * Shows an info screen for a siren whose name and id come from the launch intent. The name is set
 * in bold inside the details text, and the button opens the siren settings screen for the same id.
 * getLaunchIntent writes both extras that getName and getUniqueId read back.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.navigation.Launcher

import kotlinx.android.synthetic.main.activity_siren_info.*

class SirenInfoActivity : BaseActivity() {

    override val toolbarColor: Int = R.color.siren_info_placeholder
    override val statusBarColor: Int = R.color.siren_info_placeholder

    override fun provideLayoutResId(): Int = R.layout.activity_siren_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Device name is shown in bold inside the details text
        val str = getString(R.string.router_siren_info_details, getName())
        val spannableString = SpannableStringBuilder(str)
        // indexOf returns the first match, so if the template text before the name holds the same
        // characters, that earlier match is bolded instead. A match always exists because the name
        // was formatted into str.
        val start = str.indexOf(getName())
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + getName().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvDetails.text = spannableString

        btnSetting.setOnClickListener {
            Launcher.launchSirenSettingActivity(this, getUniqueId())
        }
    }

    // The !! throws NullPointerException when the activity is started without the extra, for
    // example not through getLaunchIntent.
    private fun getUniqueId(): String = intent?.getStringExtra(KEY_UNIQUE_ID)!!

    private fun getName(): String = intent?.getStringExtra(EXTRA_NAME)!!

    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"
        private const val EXTRA_NAME = "name"

        fun getLaunchIntent(context: Context, uniqueId: String, deviceName: String) =
            Intent(context, SirenInfoActivity::class.java).apply {
                putExtra(KEY_UNIQUE_ID, uniqueId)
                putExtra(EXTRA_NAME, deviceName)
            }
    }
}
