/*
 * A settings row view that builds its own children in code: a leading icon with an optional
 * warning badge, a title above a secondary value, a trailing arrow and an optional info button,
 * all placed by ConstraintLayout constraints that refer to each other by id. Content changes go
 * through the public properties, and each setter stores its field and then pushes the change into
 * the child views. Setting value re-anchors the icon and setting type restyles the texts, and both
 * end in updateArrow, which reads the current value visibility and type together. The children
 * must exist before any setter runs, so init calls initViews before it applies XML attributes.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.getStringValue
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setTextOrGone
import com.quatetro.smarthome.utils.view.setTextStyle
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.visible

/**
 * Zero means no icon, because the icon setters only load an image for ids greater than zero.
 */
private const val DEFAULT_ICON_RES: Int = 0
private const val DEFAULT_TITLE_RES: Int = R.string.common_empty_string
private const val DEFAULT_VALUE_RES: Int = R.string.common_empty_string
/**
 * Falls through to the else branch of mapIntToType, so the default type is NOT_CHANGEABLE.
 */
private const val DEFAULT_TYPE_INT: Int = 0

class SettingsCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @DrawableRes
    var iconRes: Int = DEFAULT_ICON_RES
        set(@DrawableRes value) {
            field = value
            // Any id of zero or below, including DEFAULT_ICON_RES, hides the icon instead of
            // loading an image.
            if (value > 0) {
                ivIcon.visible()
                ivIcon.setImageResource(value)
            } else {
                ivIcon.invisible()
            }
        }

    @DrawableRes
    var warningIconRes: Int = DEFAULT_ICON_RES
        set(value) {
            field = value
            // Same show-or-hide rule as iconRes, applied to the warning badge.
            if (value > 0) {
                ivWarningIcon.visible()
                ivWarningIcon.setImageResource(value)
            } else {
                ivWarningIcon.invisible()
            }
        }

    var info: Boolean = false
        set(value) {
            field = value
            // true shows the info button and false makes it gone; its click handler is set
            // separately through setInfoClickListener.
            ivInfo.setGone(!value)
        }

    /**
     * Property initializers assign fields without calling the setters, so these defaults touch no
     * child view before initViews runs.
     */
    var title: String = getDefaultString(context, DEFAULT_TITLE_RES)
        set(value) {
            field = value
            tvTitle.text = field
            tvTitle.requestLayout()
        }

    var value: String = getDefaultString(context, DEFAULT_VALUE_RES)
        set(value) {
            field = value
            tvValue.setTextOrGone(field)
            // The value's visibility decides where the icon sits and whether the arrow shows, so
            // both are recomputed after every change.
            updateIconPosition()
        }

    var type: Type = mapIntToType(DEFAULT_TYPE_INT)
        set(value) {
            field = value
            updateType(value)
        }

    private lateinit var ivIcon: ImageView
    private lateinit var ivWarningIcon: ImageView
    private lateinit var ivArrow: ImageView
    private lateinit var ivInfo: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView

    init {
        // Must come first, because every setter below uses the lateinit child views.
        initViews(context)

        attrs?.let {
            // The numeric arguments are positions within the R.styleable.SettingsCell array. type
            // is read last so that the updateArrow call it triggers sees the value already
            // applied; the earlier value setter ran updateArrow against the default type.
            context.obtainStyledAttributes(attrs, R.styleable.SettingsCell).apply {
                iconRes = getResourceId(0, DEFAULT_ICON_RES)
                warningIconRes = getResourceId(6, DEFAULT_ICON_RES)
                title = getStringValue(3, getDefaultString(context, DEFAULT_TITLE_RES))!!
                value =  getStringValue(5, getDefaultString(context, DEFAULT_VALUE_RES))!!
                type = mapIntToType(getInt(4, DEFAULT_TYPE_INT))
                // Returns the TypedArray to the framework once all attributes are read; it must
                // not be used after this.
                recycle()
            }
        }

        // Runs after the superclass constructor has applied any android:background from XML, so
        // this drawable replaces it.
        setBackgroundResource(R.drawable.bg_cell)
    }

    private fun initViews(context: Context) {
        ivIcon = AppCompatImageView(context).apply {
            id = R.id.image_view_icon
            // This vertical anchor is only the starting state; updateIconPosition rewrites
            // topToTop and bottomToBottom whenever value changes.
            layoutParams = ConstraintLayout.LayoutParams(24.dpToPx(), 24.dpToPx()).apply {
                topToTop = R.id.text_view_title
                startToStart = ConstraintSet.PARENT_ID
                setMargins(16.dpToPx(), 0, 0, 0)
            }
        }

        ivWarningIcon = AppCompatImageView(context).apply {
            id = R.id.image_view_warning
            // Anchored to the icon's start and bottom: with a 16dp badge, a 14dp start margin and
            // a 14dp bottom margin it spans 14 to 30dp from the icon's start and ends 14dp above
            // the icon's bottom, so on the 24dp icon it covers the upper-right corner and sticks
            // out 6dp to the right and 6dp above.
            layoutParams = ConstraintLayout.LayoutParams(16.dpToPx(), 16.dpToPx()).apply {
                startToStart = R.id.image_view_icon
                bottomToBottom = R.id.image_view_icon
                setMargins(14.dpToPx(), 0, 0, 14.dpToPx())
            }
        }

        ivArrow = AppCompatImageView(context).apply {
            id = R.id.image_view_arrow
            setImageResource(R.drawable.ic_chevron_right_blue)
            setTint(R.color.icons_tint)
            setPaddings(5.dpToPx(), 5.dpToPx(), 5.dpToPx(), 5.dpToPx())
            layoutParams = ConstraintLayout.LayoutParams(24.dpToPx(), 24.dpToPx()).apply {
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                // tvTitle and tvValue end at this view's start, so the arrow bounds the width of
                // both texts.
                setMargins(0, 0, 8.dpToPx(), 0)
            }
        }

        ivInfo = AppCompatImageView(context).apply {
            id = R.id.image_view_info
            // Starts gone, and only the info setter makes it visible. At 48dp with 12dp padding on
            // each side the image is drawn at 24dp, with the rest as touch area.
            gone()
            setImageResource(R.drawable.ic_info_outline_blue)
            setTint(R.color.icons_tint)
            setPaddings(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
            layoutParams = ConstraintLayout.LayoutParams(48.dpToPx(), 48.dpToPx()).apply {
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                dimensionRatio = "1:1"
                setMargins(0, 0, 24.dpToPx(), 0)
            }
        }

        tvTitle = AppCompatTextView(context).apply {
            id = R.id.text_view_title
            setTextStyle(R.style.Text_Primary_H2)
            // Width 0 lets the constraints decide: the title stretches from the icon's end to the
            // arrow's start, less the 32dp and 16dp margins.
            layoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT).apply {
                setMargins(32.dpToPx(), 16.dpToPx(), 16.dpToPx(), 0)
                // When tvValue is gone, ConstraintLayout uses this margin instead of the normal
                // zero bottom margin, so the title alone still has 18dp below it.
                goneBottomMargin = 18.dpToPx()
                topToTop = ConstraintSet.PARENT_ID
                bottomToTop = R.id.text_view_value
                startToEnd = ivIcon.id
                endToStart = ivArrow.id
                // Together with the value's constraints this forms a packed vertical chain from
                // parent top to parent bottom, keeping title and value stacked as one centered
                // group.
                verticalChainStyle = ConstraintSet.CHAIN_PACKED
            }
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.START
            maxLines = 1
            textSize = 16f
        }

        tvValue = AppCompatTextView(context).apply {
            id = R.id.text_view_value
            layoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT).apply {
                setMargins(32.dpToPx(), 2.dpToPx(), 16.dpToPx(), 16.dpToPx())
                endToStart = ivArrow.id
                topToBottom = tvTitle.id
                startToEnd = ivIcon.id
                bottomToBottom = ConstraintSet.PARENT_ID
                verticalChainStyle = ConstraintSet.CHAIN_PACKED
            }
            setTextStyle(R.style.Text_Secondary_H3)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.START
            maxLines = 1
            textSize = 16f
        }

        // Adding order is drawing order, so the warning badge is drawn over the icon it overlaps.
        this.run {
            addView(ivIcon)
            addView(ivWarningIcon)
            addView(ivArrow)
            addView(ivInfo)
            addView(tvTitle)
            addView(tvValue)
        }
    }

    // Aligns the icon with the title when a value is shown, otherwise centers it vertically
    private fun updateIconPosition() {
        val layoutParams = ivIcon.layoutParams as LayoutParams

        if (tvValue.isVisible()) {
            layoutParams.apply {
                topToTop = R.id.text_view_title
                // -1 is ConstraintLayout's unset value; clearing the bottom anchor lets the icon
                // hang from the title's top instead of being centered between two anchors.
                bottomToBottom = -1
                topMargin = 0
                bottomMargin = 0
            }
        } else {
            layoutParams.apply {
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                // With no value the icon is centered between parent top and bottom, and the 16dp
                // margins keep at least 56dp of height around the 24dp icon.
                topMargin = 16.dpToPx()
                bottomMargin = 16.dpToPx()
            }
        }

        updateArrow()
    }

    /**
     * The listener goes straight to the info button, and a null argument is passed through
     * unchanged.
     */
    fun setInfoClickListener(clickListener: ((View) -> (Unit))?) {
        ivInfo.setOnClickListener(clickListener)
    }

    private fun getDefaultString(context: Context, @StringRes res: Int) =
        context.resources.getString(res)

    /**
     * The integer codes do not follow the enum's declaration order (2 is IMPORTANT_RED, 3 is
     * CLICKABLE), so ordinal cannot replace this mapping; any unknown code, such as 7, becomes
     * NOT_CHANGEABLE.
     */
    private fun mapIntToType(type: Int) = when (type) {
        1 -> Type.CHANGEABLE
        2 -> Type.IMPORTANT_RED
        3 -> Type.CLICKABLE
        else -> Type.NOT_CHANGEABLE
    }

    private fun updateType(value: Type) {
        // NOT_CHANGEABLE, CHANGEABLE and CLICKABLE share the same tint and text styles, and only
        // IMPORTANT_RED switches to the red tint and error styles; otherwise the types differ only
        // in updateArrow.
        when (value) {
            Type.NOT_CHANGEABLE -> {
                ivIcon.setTint((R.color.icons_tint))
                tvTitle.setTextStyle(R.style.Text_Primary_H2)
                tvValue.setTextStyle(R.style.Text_Secondary_H3)
            }
            Type.CHANGEABLE -> {
                ivIcon.setTint((R.color.icons_tint))
                tvTitle.setTextStyle(R.style.Text_Primary_H2)
                tvValue.setTextStyle(R.style.Text_Secondary_H3)
            }
            Type.IMPORTANT_RED -> {
                ivIcon.setTint(R.color.red)
                tvTitle.setTextStyle(R.style.Text_Error_H2)
                tvValue.setTextStyle(R.style.Text_Error_H3)
            }
            Type.CLICKABLE -> {
                ivIcon.setTint(R.color.icons_tint)
                tvTitle.setTextStyle(R.style.Text_Primary_H2)
                tvValue.setTextStyle(R.style.Text_Secondary_H3)
            }
        }
        updateArrow()
    }

    // Arrow is shown for clickable cells and for changeable cells with a visible value
    private fun updateArrow() {
        // Worked cases: CLICKABLE gives false, so the arrow always shows; NOT_CHANGEABLE gives
        // true, so it is always gone; CHANGEABLE and IMPORTANT_RED show it only while tvValue is
        // visible.
        ivArrow.setGone(
            (!tvValue.isVisible() || type == Type.NOT_CHANGEABLE)
                    && type != Type.CLICKABLE
        )
    }

    enum class Type {
        NOT_CHANGEABLE, CHANGEABLE, CLICKABLE, IMPORTANT_RED
    }
}
