/*
 * View-type ids shared by FilterAdapter's getItemViewType and onCreateViewHolder; the two values
 * must stay distinct.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

internal const val VIEW_TYPE_HEADER = 0

internal const val VIEW_TYPE_ITEM = 1
