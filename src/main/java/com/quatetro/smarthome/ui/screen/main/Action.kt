/*
 * Shows a fragment on the main screen in one of two ways. ADD puts it over the deep container with
 * slide animations and a named back-stack entry. REPLACE swaps the content of the main container
 * and runs the transaction at once. Both return early when a fragment of the same class already
 * fills their container.
 */
package com.quatetro.smarthome.ui.screen.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.quatetro.smarthome.R

enum class Action {
    ADD {
        override fun apply(fragment: Fragment, fragmentManager: FragmentManager) {
            val currentFragment = fragmentManager.findFragmentById(R.id.flMainScreenDeepContainer)
            // The check compares classes, not instances, so asking twice for the same screen adds
            // only one copy.
            if (currentFragment?.javaClass == fragment.javaClass) {
                return
            }

            fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_to_right,
                    R.anim.slide_right_to_left,
                    R.anim.slide_right_to_left,
                    R.anim.slide_right_to_left
                )
                .add(R.id.flMainScreenDeepContainer, fragment)
                .addToBackStack("MAIN_BACK_STACK")
                .commitAllowingStateLoss()
        }
    },
    REPLACE {
        override fun apply(fragment: Fragment, fragmentManager: FragmentManager) {
            val currentFragment = fragmentManager.findFragmentById(R.id.flMainScreenContainer)
            if (currentFragment?.javaClass == fragment.javaClass) {
                return
            }

            fragmentManager
                .beginTransaction()
                .replace(R.id.flMainScreenContainer, fragment)
                .commitAllowingStateLoss()

            // Runs the commit now, so a later findFragmentById sees the new fragment; an
            // IllegalStateException thrown here is swallowed.
            try {
                fragmentManager.executePendingTransactions()
            } catch (ise: IllegalStateException) {
                // ignored
            }
        }
    },
    ;

    abstract fun apply(fragment: Fragment, fragmentManager: FragmentManager)
}
