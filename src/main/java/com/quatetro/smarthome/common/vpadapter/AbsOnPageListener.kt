/*
 * A base for ViewPager listeners: a subclass passed to addOnPageChangeListener can react to
 * selection, scrolling or state changes alone.
 */
package com.quatetro.smarthome.common.vpadapter

import androidx.viewpager.widget.ViewPager

/**
 * A page change listener whose callbacks do nothing, so a subclass overrides only those it needs.
 */
abstract class AbsOnPageListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
