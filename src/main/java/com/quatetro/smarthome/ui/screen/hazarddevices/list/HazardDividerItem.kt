/*
 * Marker row type that the adapter draws as a plain divider.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices.list

class HazardDividerItem : HazardItems
