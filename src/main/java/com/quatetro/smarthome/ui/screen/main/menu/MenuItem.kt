/*
 * Pairs each menu entry with a drawable icon and a string title; values() returns the entries in
 * the order declared here.
 */
package com.quatetro.smarthome.ui.screen.main.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatetro.smarthome.R

/**
 * Both properties are resource ids, and the annotations let lint reject ids of the wrong resource
 * type.
 */
enum class MenuItem(@DrawableRes val icon: Int, @StringRes val title: Int) {
    MY_ACCOUNT(R.drawable.ic_my_account, R.string.leftmenu_menu_my_account),
    SUBSCRIPTIONS(R.drawable.ic_subscriptions, R.string.subscriptions_title),
    SHARE_ACCESS(R.drawable.ic_shared, R.string.leftmenu_shared_access),
    NEWS_AND_BLOG(R.drawable.ic_news, R.string.leftmenu_menu_news),
    SETTINGS(R.drawable.ic_settings, R.string.leftmenu_settings),
    SHOP(R.drawable.ic_shop, R.string.leftmenu_menu_shop),
    HELP(R.drawable.ic_help, R.string.leftmenu_menu_help)
}
