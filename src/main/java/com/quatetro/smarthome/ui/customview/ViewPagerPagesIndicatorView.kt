/*
 * Draws a row of page dots centred in the view, one per page, with the dot at currentPageNumber in
 * the icons_tint colour and the rest in gray. setPagesCount and setCurrentPageNumber store their
 * value and call invalidate, and onDraw recomputes every position from the current width on each
 * pass.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.quatetro.smarthome.R

class ViewPagerPagesIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paintActiveDot = Paint()
    private val paintDot = Paint()

    private var pagesCount = 5
    private var activeDotSideSize: Float
    private var nonActiveDotSideSize: Float
    private var dotPadding: Float
    private var currentPageNumber = 0

    init {
        paintActiveDot.color = ContextCompat.getColor(context, R.color.icons_tint)
        paintDot.color = ContextCompat.getColor(context, R.color.gray)

        // Both sizes come from the same dimen and serve as circle radii; dotPadding is the
        // centre-to-centre step of four radii, leaving two radii of gap, so a 4px radius gives a
        // 16px step.
        activeDotSideSize =  resources.getDimensionPixelSize(R.dimen.min_dimen).toFloat()
        nonActiveDotSideSize =  resources.getDimensionPixelSize(R.dimen.min_dimen).toFloat()
        dotPadding = activeDotSideSize * 2 * 2

        with(paintActiveDot) {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        with(paintDot) {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    fun setPagesCount(pagesCount: Int) {
        this.pagesCount = pagesCount
        invalidate()
    }

    fun setCurrentPageNumber(currPage: Int) {
        // Throws for any page number greater than pagesCount, before the stored value or the
        // drawing changes.
        if(currPage > pagesCount) {
            throw RuntimeException("The currentPage value cannot be bigger than total countPages!")
        }
        currentPageNumber = currPage
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        var startX = getStartX()
        val startY = height / 2f
        (0 until pagesCount).forEach { index ->
            if (index == currentPageNumber) {
                canvas.drawCircle(startX, startY, activeDotSideSize, paintActiveDot)
            } else {
                canvas.drawCircle(startX, startY, nonActiveDotSideSize, paintDot)
            }
            startX += dotPadding
        }
    }

    /**
     * Centres the span from the first to the last dot centre: five pages with a 16px step span
     * 64px, so the first dot sits 32px left of width / 2, which is integer division on the view
     * width.
     */
    private fun getStartX(): Float {
        val totalWidth = (dotPadding * (pagesCount - 1))
        return (width / 2 - (totalWidth / 2)).toFloat()
    }
}
