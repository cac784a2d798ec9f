/*
 * Adds a filter toolbar button with a counter to fragments. The filter menu is inflated, its
 * action_filter item is given filterActionView's view, and a click on that view calls the
 * subclass's onFilterItemClick. The click listener is set in onViewCreated, and the same view
 * object is placed into the menu when the menu is prepared.
 */
package com.quatetro.smarthome.common.mvvm

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.ViewModel
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.actionview.CounterActionView
import com.quatetro.smarthome.utils.actionview.actionView

abstract class BaseFilterMvvmFragment<T : ViewModel> : AbsMvvmFragment<T>() {

    protected val filterActionView: CounterActionView? by actionView(
        R.layout.action_view_filter,
        R.id.tvCounter
    )

    abstract fun onFilterItemClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterActionView?.actionView?.setOnClickListener {
            onFilterItemClick()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // If the menu has no action_filter item, nothing is attached and the menu stays as
        // inflated.
        menu.findItem(R.id.action_filter)?.let { item ->
            item.actionView = filterActionView?.actionView
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
