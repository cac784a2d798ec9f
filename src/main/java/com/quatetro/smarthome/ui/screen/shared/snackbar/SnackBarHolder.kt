/*
 * Shows short Material snackbars, building a new Snackbar only when the message or root view
 * changes and otherwise reshowing the cached one. Both show overloads do nothing while the current
 * snackbar is visible, and the string-resource overload resolves its text and passes it to the
 * string overload. Each new snackbar is restyled: its content child becomes wrap-width and
 * bottom-centered in landscape, gets an extra bottom margin, allows up to ten text lines and takes
 * a custom background.
 */
package com.quatetro.smarthome.ui.screen.shared.snackbar

import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx

class SnackBarHolder {

    private var snackBar: Snackbar? = null
    private var lastMessage: String? = null
    private var lastRoot: ViewGroup? = null

    fun show(root: ViewGroup, @StringRes text: Int, marginBottom: Float = 0f) {
        // Checking here skips the string lookup while a snackbar is shown.
        if (snackBar?.isShown == true) return
        show(root, root.resources.getString(text), marginBottom)
    }

    fun show(root: ViewGroup, text: String, marginBottom: Float = 0f) {
        if (snackBar?.isShown == true) return
        // Only changed text or root builds a new Snackbar; the same text on the same root reshows the cached one.
        if (lastMessage != text || lastRoot !== root) {
            // The margin is fixed at creation, so a different marginBottom with the same text and
            // root reuses the old margin.
            snackBar = create(root, text, marginBottom)
            lastMessage = text
            lastRoot = root
        }
        snackBar?.show()
    }

    private fun create(root: ViewGroup, text: String, marginBottom: Float): Snackbar {
        return Snackbar
            .make(root, text, Snackbar.LENGTH_SHORT)
            .apply {
                val yMargin = 8.dpToPx()
                ((view as ViewGroup).getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).apply {
                    if (root.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Gravity exists only on these layout param types, so each one is checked
                        // separately.
                        if (this is CoordinatorLayout.LayoutParams)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        if (this is FrameLayout.LayoutParams)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
                    // The margin is 8 dp converted to pixels plus the truncated argument, so
                    // marginBottom 12.7f adds 12.
                    bottomMargin = yMargin + marginBottom.toInt()
                }

                view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 10

                (view.layoutParams as? CoordinatorLayout.LayoutParams)?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

                // This clears the snackbar's own background so only the drawable on the content
                // child shows.
                view.setBackgroundResource(0)
                (view as ViewGroup).getChildAt(0).setBackgroundResource(R.drawable.snackbar_background)
            }
    }
}
