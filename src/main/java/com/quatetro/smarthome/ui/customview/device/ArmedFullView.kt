/*
 * Draws a small armed-state badge: a 24dp shield icon on a red background, placed in the top-end
 * corner of a FrameLayout parent with a 12dp inset and 4dp of padding around the icon.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings

class ArmedFullView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  init {
    setBackgroundResource(R.drawable.device_status_activated_bg)
    layoutParams = FrameLayout.LayoutParams(24.dpToPx(), 24.dpToPx())
      .apply {
        gravity = Gravity.TOP or Gravity.END
        marginEnd = 12.dpToPx()
        topMargin = 12.dpToPx()
      }
    setPaddings(
      4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx()
    )
    // This background replaces the one set at the start of init and is the one shown.
    setBackgroundResource(R.drawable.red_armed_bg)
    setImageResource(R.drawable.ic_shield_check)
  }
}
