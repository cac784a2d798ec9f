/*
 * Renders an HTML string into a TextView, using the legacy-mode fromHtml overload on API 24 and
 * later.
 */
package com.quatetro.smarthome.utils.ui

import android.os.Build
import android.text.Html
import android.widget.TextView

fun TextView.setHtmlText(text: String) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
  } else {
    setText(Html.fromHtml(text))
  }
}
