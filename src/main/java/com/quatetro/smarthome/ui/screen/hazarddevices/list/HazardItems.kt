/*
 * Shared row type that lets devices and dividers fill one list.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices.list

interface HazardItems
