/*
 * Lists the main-screen destinations. Each entry pairs the fragment class to show with an optional
 * view id, its title string and the Action that displays it. The five tab entries use REPLACE on
 * the main container. MENU has no view id and is added over the deep container with a back-stack
 * entry.
 */
package com.quatetro.smarthome.ui.screen.main

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment
import com.quatetro.smarthome.ui.screen.main.history.HistoryFragment
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsNewFragment
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenariosListFragment
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsFragment

/**
 * viewId comes before titleRes, so any entry that omits it must name the later arguments.
 */
enum class MainScreen(
    val fragmentClass: Class<out Fragment>,
    val viewId: Int? = null,
    @StringRes val titleRes: Int,
    val action: Action
) {
    DEVICE(
        DevicesFragment::class.java,
        R.id.action_main_devices,
        R.string.main_tabs_devices,
        Action.REPLACE
    ),
    SCENARIOS(
        ScenariosListFragment::class.java,
        R.id.action_main_scenarios,
        R.string.main_tabs_scenarios,
        Action.REPLACE
    ),
    ROOMS(
        RoomsNewFragment::class.java,
        R.id.action_main_rooms,
        R.string.main_tabs_rooms,
        Action.REPLACE
    ),
    STATISTICS(
        StatisticsFragment::class.java,
        R.id.action_main_statistics,
        R.string.main_tabs_statistics,
        Action.REPLACE
    ),
    HISTORY(
        HistoryFragment::class.java,
        R.id.action_main_history,
        R.string.main_tabs_history,
        Action.REPLACE
    ),
    /**
     * viewId is left out here and keeps its default of null.
     */
    MENU(
        MainMenuFragment::class.java,
        titleRes = R.string.leftmenu_title,
        action = Action.ADD
    ),
}
