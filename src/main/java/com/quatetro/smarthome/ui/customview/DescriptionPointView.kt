/*
 * Builds a horizontal row that inflates its own layout and shows a title text next to a dot image.
 * At construction the layout is inflated into this view, fixed paddings are set and, when XML
 * attributes are present, the title is read from the styleable with a fallback string resource.
 * Callers can later replace the title with plain or spannable text, or hide the dot, which also
 * re-aligns the title.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.getStringValue
import com.quatetro.smarthome.utils.view.setGone

class DescriptionPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children become children of this LinearLayout,
        // which is why findViewById on this view finds tvTitle and ivDot.
        inflater.inflate(R.layout.custom_view_description_point, this, true)
        setOwnAttributesToView(attrs)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.tvTitle).text = text
    }

    fun setText(text: SpannableString) {
        findViewById<TextView>(R.id.tvTitle).text = text
        // LinkMovementMethod lets clickable spans in the text receive taps; the String overload
        // does not set a movement method.
        findViewById<TextView>(R.id.tvTitle).movementMethod = LinkMovementMethod.getInstance()
    }

    fun setDotGone(isGone: Boolean) {
        (findViewById<ImageView>(R.id.ivDot)).setGone(isGone)
        findViewById<TextView>(R.id.tvTitle).gravity = if (isGone) Gravity.CENTER else Gravity.START
    }

    private fun setOwnAttributesToView(attrs: AttributeSet?) {
        orientation = LinearLayout.HORIZONTAL
        setPadding(7.dpToPx(), 13.dpToPx(), 23.dpToPx(), 0)

        // Views created in code pass null attrs, so the title is not set here and stays as the
        // inflated layout defines it.
        attrs?.let {
            // find attr by index and apply to certain view
            context.obtainStyledAttributes(attrs, R.styleable.DescriptionPointView).apply {
                // index 0: first attribute of the DescriptionPointView styleable
                findViewById<TextView>(R.id.tvTitle).text = getStringValue(
                    0, getDefaultString(DEFAULT_TITLE_RES))

                // Recycling must come after all values are read, because the TypedArray is not to
                // be used once recycled.
                recycle()
            }
        }
    }

    private fun getDefaultString(@StringRes res: Int) = context.resources.getString(res)

    companion object {
        @StringRes
        private val DEFAULT_TITLE_RES = R.string.common_empty_string
    }

}
