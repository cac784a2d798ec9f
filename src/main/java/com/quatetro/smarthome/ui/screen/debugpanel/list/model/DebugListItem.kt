/*
 * Marker type that the debug list row models here implement.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.list.model

interface DebugListItem
