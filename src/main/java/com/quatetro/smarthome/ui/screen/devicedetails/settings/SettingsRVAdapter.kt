/*
 * Maps each SettingConfig to a RecyclerView view type through the SettingsRegistry ordinal.
 * getViewType picks the first registry entry whose clazz accepts the config. viewHolderFactory
 * finds the entry with that ordinal and wraps a cell from its factory. Binding just assigns the
 * config to that cell. Configs or view types with no registry entry throw
 * UnregisteredSettingsCell.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter

/**
 * The first match wins, so a config that is an instance of two registered classes takes whichever
 * entry is declared earlier.
 */
fun getViewType(config: SettingConfig): Int =
    (SettingsRegistry.values().firstOrNull { it.clazz.isInstance(config) }
        ?: throw UnregisteredSettingsCell(config)).ordinal

fun viewHolderFactory(context: Context, viewType: Int): RecyclerView.ViewHolder =
    SettingsRegistry.values().firstOrNull { viewType == it.ordinal }?.factory?.let {
        SettingsRVAdapter.SettingCellViewHolder(context, it.invoke())
    } ?: throw UnregisteredSettingsCell(viewType)

class SettingsRVAdapter : BaseRVAdapter<SettingConfig, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewHolderFactory(parent.context, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingCellViewHolder -> {
                // Every holder this adapter creates is a SettingCellViewHolder; the else branch
                // covers any other holder.
                holder.bind(getItem(position))
            }
            else -> throw UnregisteredSettingsCell(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(getItem(position))
    }

    class SettingCellViewHolder(context: Context, private val cell: SettingCellItem) : RecyclerView.ViewHolder(
        cell.createView(context)
    ) {
        /**
         * The holder's view is created once from the cell, and rebinding only swaps the cell's
         * config.
         */
        fun bind(config: SettingConfig) { cell.config = config }
    }
}
