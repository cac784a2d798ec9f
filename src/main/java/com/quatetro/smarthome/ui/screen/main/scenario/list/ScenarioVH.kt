/*
 * Inflates the given layout with the parent but without attaching it, as a RecyclerView item must
 * be, and leaves binding to subclasses. Nothing in this base sets data; that is left to bind.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.models.ScenarioListItem

/**
 * A scenario row inflated from [layoutId]; data holds the item last bound, for the click listeners.
 */
abstract class ScenarioVH(parent: ViewGroup, @LayoutRes layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    var data: ScenarioListItem? = null

    abstract fun bind(scenario: ScenarioListItem)
}
