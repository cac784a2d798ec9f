/*
 * Shows a dialog whose layout is supplied by a subclass, sets up the sheet's peek height, and
 * switches a toolbar between a collapsed and an expanded look. onCreate sets the content view
 * first, then initBottomSheet sets the peek height, registers a state callback and calls the
 * subclass's initView hook. Every state change goes through checkSlide, which compares the sheet's
 * expansion with the stored opened flag. The toolbar animation runs only when the two differ: a
 * circular reveal of the background plus title and icon changes. The reveal's end listener calls
 * checkSlide again, so a change that arrives during an animation is handled once it ends.
 */
package com.quatetro.smarthome.common.bottomsheet

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.ui.animateTextColorRes
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.isExpanded
import com.quatetro.smarthome.utils.view.isHidden
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

/**
 * Duration in milliseconds shared by the background reveal, the title colour change and the title
 * slide.
 */
private const val ANIMATION_DURATION = 200L

/**
 * Base bottom sheet with a default toolbar.
 * If [toolbarAnimation] is on, the toolbar is animated when the bottom sheet is expanded
 */
abstract class BaseBottomSheet(context: Context) : BottomSheetDialog(context,
                         R.style.BottomSheetDialog) {

    /**
     * Resolved on first use, which happens in initBottomSheet after setContentView, so the
     * abstract parent view already exists by then.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(parent)
    }

    private var revealAnimator: Animator? = null
    private var textAnimator: ObjectAnimator? = null
    /**
     * Last toolbar state animated to. It starts false, so a collapsed sheet triggers nothing at
     * first and the first expansion plays the opening animation.
     */
    private var opened: Boolean = false
    open val peekHeight: Int = 240.dpToPx()
    open val toolbarAnimation = true

    /**
     * View of the bottom sheet, to which its [BottomSheetBehavior] is attached.
     */
    abstract val parent : View

    /**
     * Layout id set as the content view of the dialog
     */
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initBottomSheet()
    }

    private fun initBottomSheet() {
        // -1: peek height is the measured height of the sheet's container
        if (peekHeight == -1) {
            // Posted so the container is measured before its height is read; read synchronously,
            // measuredHeight could still be 0.
            parent.post { bottomSheetBehavior.peekHeight = (parent.parent as View).measuredHeight }
        } else {
            bottomSheetBehavior.peekHeight = peekHeight
        }
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(view: View, slide: Float) {

            }

            override fun onStateChanged(view: View, stste: Int) {
                // A hidden sheet closes the whole dialog rather than leaving an empty overlay on
                // screen.
                if (bottomSheetBehavior.isHidden()) {
                    dismiss()
                }
                // Safe to call on every state change because startToolbarAnimation returns early
                // when the state is unchanged.
                checkSlide()
            }
        })
        initView()
    }

    /**
     * Called after the bottom sheet is set up. Override to initialize views.
     */
    protected open fun initView() {
    }

    /**
     * Shows the compact view icon and updates the toolbar animation state
     * @param compactView if true, the full view icon is shown, if false, the compact view icon
     */
    fun setCompactView(compactView: Boolean) {
        (findViewById<ImageView>(R.id.ivCompactView)!!).visible()
        // The icon shows the mode the user can switch to: the full-view icon while compact, and
        // the compact-view icon otherwise.
        findViewById<ImageView>(R.id.ivCompactView)!!.setImageResource(if (compactView) {
            R.drawable.ic_full_view
        } else {
            R.drawable.ic_compact_view
        })
        // Posted so the expansion check in isExpanded compares heights after the next layout pass.
        parent.post { checkSlide() }
    }

    fun checkSlide() {
        if (toolbarAnimation) {
            startToolbarAnimation(isExpanded())
        }
    }

    private fun startToolbarAnimation(opened: Boolean) {
        if (opened == this.opened) {
            return
        }

        // Running animators are ended, not left running, so each one finishes at its final values
        // before the next pair starts.
        textAnimator?.end()
        textAnimator = null

        revealAnimator?.end()
        revealAnimator = null

        this.opened = opened
        startBgRevealAnimation(opened)
        startTextAnimation(opened)
        // startTextAnimation only builds the colour animator, so it is started here; the reveal
        // starts itself.
        textAnimator?.start()
    }

    private fun startTextAnimation(opened: Boolean) {
        val from = if (!opened) R.color.font_bottom_sheet_expanded_title else
            R.color.font_bottom_sheet_collapsed_title
        val to = if (opened) R.color.font_bottom_sheet_collapsed_title else
            R.color.font_bottom_sheet_expanded_title

        textAnimator = findViewById<TextView>(R.id.tvTitle)!!.animateTextColorRes(from, to)
                ?.setDuration(ANIMATION_DURATION.toLong())

        // When opened, the title moves 48 dp to the right, and the close icon is shown only in
        // that state.
        findViewById<TextView>(R.id.tvTitle)!!.animate().setDuration(ANIMATION_DURATION.toLong())
                        .translationX(if (opened) 48f.dpToPx() else 0f).start()

        (findViewById<ImageView>(R.id.ivClose)!!).setGone(!opened)
    }

    private fun startBgRevealAnimation(opened: Boolean) {
        findViewById<View>(R.id.bgView)!!.setAlpha(1f)

        // The diagonal is the radius needed for a circle centred at the top-left corner (0, 0) to
        // cover the view; for example, 300 x 400 px gives 500.
        val maxRadius = Math.hypot(findViewById<View>(R.id.bgView)!!.width.toDouble(),
                           findViewById<View>(R.id.bgView)!!.height.toDouble()).toFloat()
        // Opening grows the circle from 0 to the diagonal, and closing shrinks it back to 0.
        val startRadius = if (!opened) maxRadius else 0f
        val endRadius = if (!opened) 0f else maxRadius

        revealAnimator = ViewAnimationUtils
                .createCircularReveal(findViewById<View>(R.id.bgView), 0, 0, startRadius, endRadius)

        revealAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Re-checks the sheet state in case it changed again while this animation was
                // running.
                checkSlide()
                if (!opened) {
                    (findViewById<View>(R.id.bgView)!!).invisible()
                } else {
                    // Once the opened background is fully revealed, the icons are tinted white to
                    // stand out against it.
                    findViewById<ImageView>(R.id.ivAdd)!!.setColorFilter(context.getColorCompat(R.color.white))
                    findViewById<ImageView>(R.id.ivCompactView)!!.setColorFilter(context.getColorCompat(R.color.white))
                    (findViewById<View>(R.id.bgView)!!).visible()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                if (!opened) {
                    // When closing, the icons are tinted at the start, before the background
                    // shrinks away behind them.
                    findViewById<ImageView>(R.id.ivAdd)!!.setColorFilter(context.getColorCompat(R.color.bottom_sheet_toolbar_background))
                    findViewById<ImageView>(R.id.ivCompactView)!!.setColorFilter(context.getColorCompat(R.color.bottom_sheet_toolbar_background))
                }
            }
        })
        (findViewById<View>(R.id.bgView)!!).visible()
        revealAnimator?.setDuration(ANIMATION_DURATION.toLong())
        revealAnimator?.start()
    }

    private fun isExpanded(): Boolean {
        val sheet = parent
        // The expanded state alone is not enough: the sheet must also fill its container's height
        // for the toolbar to switch to its opened look.
        val fullHeight = (sheet.parent as View).height == sheet.height
        return bottomSheetBehavior.isExpanded() && fullHeight
    }
}
