/*
 * Identifies whether the device list shows all devices, one room by id or one device by id, each
 * bound to its SortingScreen.
 */
package com.quatetro.smarthome.ui.screen.main.device

import com.quatetro.domain.models.device.SortingScreen

sealed class ScreenConfig(val screen: SortingScreen) {

    object All : ScreenConfig(SortingScreen.ALL)

    class Room(val roomId: String) : ScreenConfig(SortingScreen.ROOM)

    class Device(val deviceId: String) : ScreenConfig(SortingScreen.DEVICE)

}
