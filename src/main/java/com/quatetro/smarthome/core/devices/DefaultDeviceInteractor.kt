/*
 * A DeviceInteractor with no members of its own, injectable without arguments.
 */
package com.quatetro.smarthome.core.devices

import javax.inject.Inject

class DefaultDeviceInteractor @Inject constructor() : DeviceInteractor()
