/*
 * Adapter base that holds a read-only item list and an optional click listener for subclasses to
 * use; replacing the list or setting the listener triggers a full rebind through
 * notifyDataSetChanged.
 */
package com.quatetro.smarthome.common.rvadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.utils.inflateView

abstract class BaseRVAdapter<M, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items: List<M> get() = itemList

    val isEmpty: Boolean get() = itemList.isEmpty()

    private var itemList: List<M> = ArrayList()

    private var itemClickListener: ItemClickListener<M>? = null

    override fun getItemCount() = itemList.size

    open fun getItem(index: Int) = itemList[index]

    open fun updateItems(items: List<M>, notify: Boolean = true) {
        // Keeps the given list itself; with notify false the view stays unaware until a later
        // notify.
        itemList = items
        if (notify) notifyDataSetChanged()
    }

    fun clear() {
        itemList = ArrayList()
        notifyDataSetChanged()
    }

    protected fun inflate(parent: ViewGroup, layoutRes: Int): View = parent.inflateView(layoutRes)

    fun setItemClickListener(itemClickListener: ItemClickListener<M>) {
        this.itemClickListener = itemClickListener
        // Shown rows are rebound so their holders can pick up the listener; this is skipped when
        // there are no items.
        if (itemList.isNotEmpty()) notifyDataSetChanged()
    }

    fun removeItemClickListener() {
        itemClickListener = null
    }

    fun getItemClickListener() = itemClickListener

}
