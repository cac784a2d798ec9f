/*
 * Supplies ViewPager pages from an internal list of items, inflating the one layout the subclass
 * names for every page and letting the subclass fill it by position. Each page's key object is its
 * own View: instantiateItem returns it, destroyItem removes it, and isViewFromObject matches it by
 * equality.
 */
package com.quatetro.smarthome.common.vpadapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import com.quatetro.smarthome.utils.inflateView

abstract class BaseVPAdapter<M> : PagerAdapter() {
    private val items = mutableListOf<M>()

    @LayoutRes
    abstract fun provideViewResId(): Int

    abstract fun bindView(pageView: View, position: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflateView(provideViewResId())
        container.addView(view)
        bindView(view, position)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int = items.size

    /**
     * Replaces the whole list instead of merging into it, then tells the pager that its count and
     * pages changed.
     */
    fun updateItems(statuses: List<M>) {
        items.clear()
        items += statuses
        notifyDataSetChanged()
    }

    fun getItem(index: Int): M = items[index]
}
