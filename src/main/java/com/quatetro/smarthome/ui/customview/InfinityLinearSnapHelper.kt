/*
 * Keeps the snapping of LinearSnapHelper for a RecyclerView but limits how far one fling can
 * travel, by default to 500 dp converted to pixels.
 */
package com.quatetro.smarthome.ui.customview

import androidx.recyclerview.widget.LinearSnapHelper
import com.quatetro.smarthome.utils.view.dpToPx

class InfinityLinearSnapHelper(private val maxFling: Int = 500.dpToPx()) : LinearSnapHelper() {
    // Caps the fling distance on both axes to maxFling
    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val intArray = super.calculateScrollDistance(velocityX, velocityY)
        // The array from super is clamped in place: with maxFling 1000, 2400 becomes 1000, -2400
        // becomes -1000, and 300 stays 300.
        if (intArray[0] > maxFling) intArray[0] = maxFling
        if (intArray[0] < -maxFling) intArray[0] = -maxFling
        if (intArray[1] > maxFling) intArray[1] = maxFling
        if (intArray[1] < -maxFling) intArray[1] = -maxFling
        return intArray
    }
}
