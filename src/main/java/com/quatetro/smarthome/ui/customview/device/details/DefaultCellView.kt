/*
 * Builds a list cell in code: a round icon, a one-line title above an optional subtitle, a
 * trailing chevron, and a hidden frame that callers can fill with extra views. The child views are
 * created in property initializers, which run in declaration order before the init block. The init
 * block then reads the XML attributes through the setters, recycles the attribute array and only
 * then adds the children. Each public property pushes its value straight into its child view, so
 * callers and subclasses can restyle the cell after construction.
 */
package com.quatetro.smarthome.ui.customview.device.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.widget.ImageViewCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.AlwaysInFocusTextView
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDrawableCompat
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setTextStyle
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.visible

/**
 * Usually, cells are used to display with an icon, title and subtitle.
 * Layout is
 * |-----|-------------------|-------|
 * |     |       Title       |       |
 * | Icon|-------------------|Chevron|
 * |     |       Description |       |
 * |-----|-------------------|-------|
 * */
@SuppressLint("Recycle")
open class DefaultCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultCellView)

    /**
     * A fixed 40dp square with 8dp padding on every side leaves a 24dp area for the drawable
     * inside the circular background. Its 16dp top and bottom margins also set the cell's minimum
     * height of 72dp.
     */
    private val iconImageView = AppCompatImageView(context).apply {
        this.id = R.id.ivIcon
        this.layoutParams = LayoutParams(40.dpToPx(), 40.dpToPx()).apply {
            marginStart = 16.dpToPx()
            topMargin = 16.dpToPx()
            bottomMargin = 16.dpToPx()

            startToStart = PARENT_ID
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
        }
        this.setBackgroundResource(R.drawable.circle_white_bg)
        this.setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())

    }

    /**
     * Width 0 is MATCH_CONSTRAINT, so the title fills the space between the icon and the
     * additional frame and is cut off with an ellipsis at the end.
     */
    private val titleTextView = AppCompatTextView(context).apply {
        this.id = R.id.tvTitle
        this.layoutParams = LayoutParams(0, WRAP_CONTENT).apply {
            marginStart = 16.dpToPx()
            marginEnd = 8.dpToPx()

            startToEnd = iconImageView.id
            topToTop = PARENT_ID
            // These constraints point at ids whose views do not exist yet. That works because
            // ConstraintLayout resolves the ids only when it lays out its children, after all of
            // them have been added.
            bottomToTop = R.id.tvSubtitle
            endToStart = R.id.frAdditional

            // Title and subtitle form a packed vertical chain, so the pair stays centred as a
            // block. If the subtitle is gone, the title alone is centred.
            verticalChainStyle = LayoutParams.CHAIN_PACKED
            // Applies while the additional frame is gone, which is its starting state. This keeps
            // 56dp clear at the end of the text.
            goneEndMargin = 56.dpToPx()
        }
        this.maxLines = 1
        this.ellipsize = TextUtils.TruncateAt.END
        setTextStyle(R.style.Text_Primary_H2_Bold)
    }

    private val subtitleTextView = AlwaysInFocusTextView(context).apply {
        this.id = R.id.tvSubtitle
        this.layoutParams = LayoutParams(0, WRAP_CONTENT).apply {
            marginStart = 16.dpToPx()
            marginEnd = 8.dpToPx()
            topMargin = 3f.dpToPx().toInt()

            startToEnd = iconImageView.id
            topToBottom = titleTextView.id
            bottomToBottom = PARENT_ID
            endToStart = R.id.frAdditional

            verticalChainStyle = LayoutParams.CHAIN_PACKED
            goneEndMargin = 56.dpToPx()
        }
        this.maxLines = 1
        this.ellipsize = TextUtils.TruncateAt.END
        setTextStyle(R.style.Text_Secondary_H3)
    }

    /** Layout contains optional additional content like progress bars, specific controls and so on **/
    private val additionalContent = FrameLayout(context).apply {
        this.id = R.id.frAdditional
        this.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_CONSTRAINT
        ).apply {
            this.bottomToBottom = PARENT_ID
            topToTop = PARENT_ID
            endToEnd = PARENT_ID
        }
        // Stays gone until addAdditionalView runs, so the text rows use goneEndMargin until then.
        gone()
    }

    private val chevronImageView = AppCompatImageView(context).apply {
        this.id = R.id.ivChevron
        // This default image is replaced in init. If no chevron attribute is set, the null value
        // hides the view.
        this.setImageResource(R.drawable.ic_chevron_right_blue)
        this.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = 18.dpToPx()

            bottomToBottom = PARENT_ID
            topToTop = PARENT_ID
            endToEnd = PARENT_ID
        }
        this.setTint(R.color.icons_tint)
    }

    var icon: Drawable? = null
        set(value) {
            field = value
            iconImageView.setImageDrawable(value)
        }

    /**
     * Unlike the text setters, the colour setters do not skip equal values, so they always reapply
     * the tint. Here 0 means fully transparent until init sets a colour.
     */
    var iconColor = 0
        set(value) {
            field = value
            ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(value))
        }

    var iconBgColor = 0
        set(value) {
            field = value
            iconImageView.backgroundTintList = ColorStateList.valueOf(value)
        }

    var titleText: String = ""
        set(value) {
            // Skips the update when the value has not changed. In init, a missing title attribute
            // gives "", which equals the initial field, so the text view is left untouched.
            if (field == value) return
            field = value
            titleTextView.text = value
        }

    var subtitleMarquee: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            updateSubtitleMarquee()
        }

    /**
     * A null or blank value hides the subtitle row, so the title centres alone. Setting text again
     * makes the row visible.
     */
    var subtitleText: String? = null
        set(value) {
            if (field == value) return
            field = value
            // Example: in init a missing attribute gives "", which differs from the initial null.
            // The setter therefore runs and hides the subtitle.
            if (value.isNullOrBlank()) {
                subtitleTextView.gone()
            } else {
                subtitleTextView.visible()
                subtitleTextView.text = value
            }
        }

    var chevron: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                chevronImageView.visible()
                chevronImageView.setImageDrawable(value)
            } else {
                chevronImageView.gone()
            }
        }

    var chevronColor = 0
        set(value) {
            field = value
            ImageViewCompat.setImageTintList(chevronImageView, ColorStateList.valueOf(value))
        }

    /**
     * When disabled, both text rows are drawn at 38% opacity. The icon and chevron stay at full
     * opacity.
     */
    var textEnabled = false
        set(value) {
            field = value
            titleTextView.alpha = if (field) 1f else 0.38f
            subtitleTextView.alpha = if (field) 1f else 0.38f
        }

    /**
     * Marquee mode forces a single line that scrolls forever (a repeat limit of -1). Otherwise the
     * row reverts to one line ending in an ellipsis.
     */
    private fun updateSubtitleMarquee() {
        if (subtitleMarquee) {
            subtitleTextView.isSingleLine = true
            subtitleTextView.marqueeRepeatLimit = -1
            subtitleTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
        } else {
            subtitleTextView.ellipsize = TextUtils.TruncateAt.END
            subtitleTextView.isSingleLine = false
            subtitleTextView.maxLines = 1
        }
    }

    /**
     * Every value goes through the property setters, so the child views are configured before they
     * are attached. Colour attributes fall back to the colour resources shown when absent.
     */
    init {
        icon = typedArray.getDrawable(R.styleable.DefaultCellView_icon)
        iconColor = typedArray.getColor(
            R.styleable.DefaultCellView_iconTint, context.getColorCompat(R.color.white)
        )
        iconBgColor = typedArray.getColor(
            R.styleable.DefaultCellView_iconBackgroundTint,
            context.getColorCompat(R.color.active_tint)
        )

        titleText = typedArray.getString(R.styleable.DefaultCellView_titleText) ?: ""
        subtitleMarquee = typedArray.getBoolean(6, false)
        subtitleText = typedArray.getString(5) ?: ""
        chevron = typedArray.getDrawable(R.styleable.DefaultCellView_chevron)
        chevronColor = typedArray.getColor(
            R.styleable.DefaultCellView_chevronTint, context.getColorCompat(R.color.icons_tint)
        )
        // Starts every cell at full opacity.
        textEnabled = true

        typedArray.recycle()
        // Needed because the marquee setter returns early when the attribute is false, the same as
        // the initial field. Without this call, the non-marquee settings would never be applied.
        updateSubtitleMarquee()

        addView(iconImageView)
        addView(titleTextView)
        addView(subtitleTextView)
        addView(chevronImageView)
        addView(additionalContent)
    }

    /**
     * Declared final because init calls this during construction. A subclass override would
     * otherwise run before the subclass's own fields are initialised.
     */
    final override fun addView(child: View?) {
        super.addView(child)
    }

    /**** util functions ****/

    fun setTitleTextRes(titleTextRes: Int) {
        titleText = context.getString(titleTextRes)
    }

    fun setSubtitleTextRes(titleTextRes: Int) {
        subtitleText = context.getString(titleTextRes)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        icon = context.getDrawableCompat(iconRes)
    }

    fun setIconBg(@ColorRes tintRes: Int) {
        iconBgColor = context.getColorCompat(tintRes)
    }

    /**
     * Each call appends another child to the frame and makes it visible. Nothing here removes
     * children or hides the frame again.
     */
    fun addAdditionalView(view: View) {
        additionalContent.visible()
        additionalContent.addView(view)
    }
}
