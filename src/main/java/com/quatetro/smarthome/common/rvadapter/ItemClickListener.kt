/*
 * Click callback with item, position and view; lambdas can implement it.
 */
package com.quatetro.smarthome.common.rvadapter

import android.view.View

fun interface ItemClickListener<M> {
    fun onItemClick(item: M, position: Int, view: View)
}
