/*
 * Inflates a badge layout into one item of a bottom navigation bar and returns the badge's text
 * view.
 */
package com.quatetro.smarthome.utils.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.smarthome.R

fun BottomNavigationView.addBadgeToBottomNavigationView(index: Int): TextView {
    // The first child is cast to the menu view, so this throws if the bar's layout differs.
    val bnMenuView = getChildAt(0) as BottomNavigationMenuView
    val badge = LayoutInflater.from(context)
        .inflate(R.layout.layout_bottom_badge, bnMenuView.getChildAt(index) as ViewGroup, true)

    return badge.findViewById<TextView>(R.id.tvBadge)
}
