/*
 * Builds an alarm overlay entirely in code. A warning icon, a title and an action button are
 * stacked in one vertical chain, and a centred progress indicator replaces them while loading. The
 * three public properties show, hide and fill the chain's views, and isProgress swaps the whole
 * chain for the spinner. The children are created as property initializers and attached in init,
 * which runs after them. A listener set on the overlay is shared with the button.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setTextStyle

open class AlarmOverlayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Initial values are stored without running the setters, so the views start as built; only a
   * later assignment toggles the view.
   */
  var icon: Boolean = true
    set(isVisible) {
      field = isVisible
      iconImageView.setGone(!isVisible)
    }

  var titleText: String? = null
    set(value) {
      field = value
      // A null, empty or whitespace-only title hides the view. For example, "  " hides it while
      // the text still becomes the two spaces, and null sets the text to "".
      titleTextView.setGone(value == null || value.isBlank())
      titleTextView.text = value ?: ""
    }


  var buttonText: String? = null
    set(value) {
      field = value
      button.setGone(value == null || value.isBlank())
      button.text = value ?: ""
    }

  /**
   * Marked final so subclasses of this open class cannot override how children or the background
   * are set; init calls the super versions directly.
   */
  final override fun addView(child: View?) {
    super.addView(child)
  }

  final override fun setBackgroundResource(resid: Int) {
    super.setBackgroundResource(resid)
  }

  private val quatetroProgressView: QuatetroProgressView = QuatetroProgressView(
    context
  ).apply {
    id = R.id.quatetro_progress
    // A 40dp square constrained to all four parent edges, which centres it; it starts gone and
    // only isProgress shows it.
    layoutParams = LayoutParams(40.dpToPx(), 40.dpToPx()).apply {
      marginStart = 16.dpToPx()
      marginEnd = 16.dpToPx()
      bottomMargin = 16.dpToPx()
      topMargin = 16.dpToPx()
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
    gone()
  }
  private val iconImageView = AppCompatImageView(
    context
  ).apply {
    id = R.id.alarm_icon
    layoutParams = LayoutParams(
      context.resources.getDimension(R.dimen.alarm_image_width).toInt(),
      context.resources.getDimension(R.dimen.alarm_image_height).toInt()
    ).apply {
      marginStart = 16.dpToPx()
      marginEnd = 16.dpToPx()
      topMargin = 16.dpToPx()
      bottomMargin = 8.dpToPx()
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      // Icon, title and button link top to bottom into one chain, and CHAIN_PACKED keeps them
      // together in the vertical centre of the overlay instead of spreading them out.
      bottomToTop = R.id.alarm_title
      verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
    }
    setImageResource(R.drawable.ic_danger)
  }
  private val titleTextView = AppCompatTextView(
    context
  ).apply {
    id = R.id.alarm_title
    layoutParams = LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD, LayoutParams.WRAP_CONTENT
    ).apply {
      marginStart = 16.dpToPx()
      marginEnd = 16.dpToPx()
      topMargin = 8.dpToPx()
      bottomMargin = 8.dpToPx()
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
      topToBottom = R.id.alarm_icon
      bottomToTop = R.id.alarm_action_button
      verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
      goneEndMargin = 16.dpToPx()
    }
    gravity = Gravity.CENTER
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.alarm_text_size))
    // Adds 4dp of extra space between lines while keeping the current multiplier.
    setLineSpacing(4f.dpToPx().toFloat(), lineSpacingMultiplier)
    setTextStyle(R.style.TextMed_White_H3)
  }
  private val button = AppCompatButton(
    context, null, R.style.Button_Unlock
  ).apply {
    id = R.id.alarm_action_button
    layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT, 40.dpToPx()
    ).apply {
      marginStart = 16.dpToPx()
      marginEnd = 16.dpToPx()
      topMargin = 10.dpToPx()
      bottomMargin = 16.dpToPx()
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
      topToBottom = R.id.alarm_title
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
    }
    // top and bottom paddings keep their defaults
    setPaddings(
      start = 20.dpToPx(), end = 20.dpToPx()
    )
    // With one line and end ellipsizing, a long label is cut short with an ellipsis instead of
    // growing the 40dp-high button.
    maxLines = 1
    gravity = Gravity.CENTER
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.alarm_text_size))
    setBackgroundResource(R.drawable.bg_button_outlined)
    ellipsize = TextUtils.TruncateAt.END
    isAllCaps = false
    setTextStyle(R.style.Button_Unlock)
  }

  init {
    layoutParams = FrameLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.MATCH_PARENT
    )
    super.addView(iconImageView)
    super.addView(titleTextView)
    super.addView(button)
    // Added last, the progress view draws above the other children.
    super.addView(quatetroProgressView)
    super.setBackgroundResource(R.color.black_dark_80)
    // buttonText is still null here, so the button starts gone with empty text; the title, whose
    // setter has not run, starts visible and empty.
    button.setGone(buttonText.isNullOrBlank())
    button.text = buttonText ?: ""
  }

  fun isProgress(isProgress: Boolean) {
    // Showing progress hides all three chain views, and turning it off makes all three visible
    // again.
    iconImageView.setGone(isProgress)
    titleTextView.setGone(isProgress)
    button.setGone(isProgress)
    quatetroProgressView.setGone(!isProgress)
    // Starts the spinner's animation when it is shown and stops it when it is hidden.
    if (isProgress) {
      quatetroProgressView.runLoadingAnimation()
    } else {
      quatetroProgressView.stopLoadingAnimation()
    }
  }

  override fun setOnClickListener(l: OnClickListener?) {
    // The same listener goes on the overlay and on the button, so a tap on either reaches it, and
    // its View argument tells which one was tapped.
    super.setOnClickListener(l)
    button.setOnClickListener(l)
  }
}
