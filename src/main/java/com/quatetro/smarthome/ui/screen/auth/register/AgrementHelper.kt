/*
 * Extension functions on SignupActivity for the sign-up legal texts. openLink builds an agreement
 * URL from string resources and opens it with an ACTION_VIEW intent. showGdprDialog shows the GDPR
 * HTML in a WebView inside an AlertDialog, and its "more" button reuses openLink for the privacy
 * policy page.
 */
package com.quatetro.smarthome.ui.screen.auth.register

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.quatetro.smarthome.R

import java.util.Locale

fun SignupActivity.openLink(destinationRes: Int) {
  // The domain is ".by" only when the default locale equals be_BY exactly; any other locale,
  // including other Belarus locales, takes the domain from resources.
  val domain =
      if (Locale.getDefault() == Locale("be", "BY"))
          ".by"
      else
          getString(R.string.agrement_base_link_domain)

  val url = getString(R.string.agrement_base_link, domain, getString(destinationRes))

  startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun SignupActivity.showGdprDialog() {
  val builder = AlertDialog.Builder(this)
  val view = layoutInflater.inflate(R.layout.layout_gdpr_dialog_new, null)
  builder.setView(view)
  val dialog = builder.create()

  view.findViewById<WebView>(R.id.tv).loadDataWithBaseURL("", getString(R.string.gdpr_text), "text/html", "UTF-8", "")
  view.findViewById<TextView>(R.id.btnMore).setOnClickListener { openLink(R.string.agrement_param_privacy_policy) }
  view.findViewById<TextView>(R.id.btnClose).setOnClickListener { dialog?.dismiss() }

  dialog?.show()
}
