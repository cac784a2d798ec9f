/*
 * Turns off the bottom navigation's shifting mode by setting the private mShiftingMode field on
 * its first child menu view through reflection. It then marks every item view as non-shifting and
 * reapplies its checked state.
 */
package com.quatetro.smarthome.utils.view

import android.annotation.SuppressLint
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.domain.util.getSimpleTag

@SuppressLint("RestrictedApi")
fun BottomNavigationView.disableShiftMode() {
    // The cast is outside the try, so a first child of another type throws here instead of being
    // caught.
    val menuView = getChildAt(0) as BottomNavigationMenuView
    try {
        // Both the field lookup and the item loop sit in one try, so if the field is missing, the
        // items are left unchanged too.
        val shiftingMode = menuView::class.java.getDeclaredField("mShiftingMode")
        with(shiftingMode) {
            isAccessible = true
            setBoolean(menuView, false)
            isAccessible = false
        }
        for (i in 0 until menuView.childCount) {
            with(menuView.getChildAt(i) as BottomNavigationItemView) {
                setShifting(false)
                setChecked(itemData.isChecked)
            }
        }
    } catch (e: NoSuchFieldException) {
        getSimpleTag()
    } catch (e: IllegalAccessException) {
        getSimpleTag()
    }
}
