/*
 * Turns TabLayout's three-method listener into a lambda that gets the selected tab's position,
 * ignoring reselect and unselect events and null tabs.
 */
package com.quatetro.smarthome.utils

import com.google.android.material.tabs.TabLayout

fun TabLayout.addTabSelectedListener(selected: (position: Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.position?.let {
                selected(it)
            }
        }

    })
}
