/*
 * Builds filter items for a segment with one item per device type. With onlyAvailable set, the
 * types are narrowed to those held by at least one device of the current location that passes
 * isDeviceAvailable; otherwise every type the flavor's provider reports is used. Each type becomes
 * a FilterItem with a string-resource label, an icon and tint, and its model value.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.itemfactories

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.contract.filter.FilterItemFactory
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.models.filter.FilterItemImage
import com.quatetro.domain.models.filter.FilterSegmentConfig
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.utils.filter.isDeviceAvailable
import com.quatetro.smarthome.utils.ui.toUIType

import io.reactivex.Observable

import javax.inject.Inject

class DeviceTypeFilterItemFactory @Inject constructor(
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val productFlavorDataProvider: ProductFlavorDataProvider
) : FilterItemFactory {
    override fun create(segment: FilterSegmentConfig): Observable<List<FilterItem>> =
        (if (segment.onlyAvailable) {
            getAvailableDeviceModels(segment)
        } else {
            // The full list is computed once, when create runs, and emitted as a single value.
            Observable.just(getAllDeviceModels())
        }).map { listOfDeviceTypes ->
            listOfDeviceTypes.map { deviceType ->
                FilterItem(
                    segment.name,
                    when (deviceType.model) {
                        // The two camera models get dedicated string resources. Other types use
                        // their name, which is a string resource too.
                        DeviceType.MotionCamera.model -> {
                            R.string.devicestypeslist_indoor_motor_pir_camera
                        }
                        DeviceType.FixedCamera.model -> {
                            R.string.devicestypeslist_indoor_fixed_camera
                        }
                        else -> {
                            deviceType.name
                        }
                    },
                    null,
                    null,
                    null,
                    FilterItemImage(
                        imageRes = deviceType.icon,
                        imagePath = null,
                        iconBackgroundTintRes = deviceType.color
                    ),
                    deviceType.model,
                    false,
                    true
                )
            }
        }

    /**
     * Example: if the provider lists types A, B, C and the location's available devices have only
     * C and A, the result is A, C, in provider order.
     */
    private fun getAvailableDeviceModels(segment: FilterSegmentConfig): Observable<List<UIDevice.Type<*>>> =
        getCurrentLocation.execute()
            .filter { it.data != null }
            .map { location ->
                val availableDeviceTypes = location.data!!.toUiDevices()
                    .filter { uiDevice ->
                        isDeviceAvailable(
                            uiDevice,
                            segment.itemsFilters,
                            productFlavorDataProvider.getAvailableDevices()
                        )
                    }
                    .map { uiDevice -> uiDevice.type }
                    .toSet()
                // Filtering the full list instead of returning the set keeps provider order; the
                // match relies on equality of UIDevice.Type values.
                getAllDeviceModels().filter { allDeviceTypes ->
                    availableDeviceTypes.contains(allDeviceTypes)
                }
            }.toObservable()

    /**
     * Serves both as the unfiltered list and as the ordering base for getAvailableDeviceModels,
     * and is re-evaluated on each call.
     */
    private fun getAllDeviceModels(): List<UIDevice.Type<*>> {
        return productFlavorDataProvider.getAvailableDevices().map { deviceType ->
            deviceType.toUIType()
        }
    }

    override val id: String = "device_types"
}
