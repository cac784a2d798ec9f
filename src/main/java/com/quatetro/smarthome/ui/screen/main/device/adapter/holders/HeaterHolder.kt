/*
 * Builds the two list delegates that show a heater, a full card and a compact row, and the action
 * list for the heater's bottom sheet. Each delegate reuses root views from
 * `devicesAdapter.viewPool` and `HolderManager` instances from
 * `devicesAdapter.holderManagersPool`, both keyed by class. It runs its `init` lambda through the
 * manager to add the extra child views and register `bind`. While a holder is attached its view
 * and manager are taken out of the pools, and on detach they are cleaned and put back.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.HeaterInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.info.fallen
import com.quatetro.smarthome.models.device.info.heaterAlarm
import com.quatetro.smarthome.models.device.info.heaterAvailable
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.models.device.info.measurement
import com.quatetro.smarthome.models.device.info.overHeating
import com.quatetro.smarthome.models.device.info.overVoltage
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.ClimateView
import com.quatetro.smarthome.ui.customview.device.AlarmOverlayView
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.LastEventView
import com.quatetro.smarthome.ui.customview.device.list.StatusCompactView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.updateLayoutParams
import com.quatetro.smarthome.utils.view.visible

@Suppress("UNCHECKED_CAST")
fun heaterFullHolder(
  devicesAdapter: DevicesAdapter
): AdapterDelegate<List<DeviceItem>> {
  // Creates the card's extra views and wires them up, and `HolderManager` runs it on a holder. The
  // listeners read `item` when clicked, not when created, so they act on whichever heater is bound
  // at that moment.
  val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Heater>.(root: DeviceItemFullView) -> Unit =
    { deviceItemFullView ->
      val statusView = StatusSwitchView(context)
      val climateView = ClimateView(context)
      val alarmOverlayView = AlarmOverlayView(context)
      val lastEventView = LastEventView(context)

      statusView.setOnClickListener {
        // While a previous switch is still in progress, taps are ignored so `switchPower` is not
        // sent again before the device state settles.
        if (!item.device.progress) {
          item.heaterInteractor.switchPower()
        }
      }
      climateView.layoutParams = FrameLayout.LayoutParams(
        WRAP_CONTENT,
        WRAP_CONTENT,
      ).apply {
        // Pins the climate readout to the bottom-end corner of the card, 44dp from the end and
        // 15dp from the bottom.
        gravity = Gravity.END or Gravity.BOTTOM
        marginEnd = 44.dpToPx()
        bottomMargin = 15.dpToPx()
      }
      lastEventView.prefix = context.getString(R.string.common_device_last_alarm)

      deviceItemFullView.itemsFactory = {
        context.actions(device = item.device, interactor = item.heaterInteractor)
      }
      deviceItemFullView.addAdditionalViews(
        statusView,
        climateView,
        alarmOverlayView,
        lastEventView,
      )

      bind {
        val device = item.device
        deviceItemFullView.device = device
        lastEventView.lastEventDate = device.lastEvent

        statusView.isProgress(device.progress)
        statusView.isChecked(device.active)
        // When the heater is in alarm, the power switch and the last-event line are both hidden,
        // which leaves the alarm overlay to carry the state.
        statusView.setGone(device.heaterAlarm)
        lastEventView.setGone(device.heaterAlarm)

        val avaibale = device.heaterAvailable
        // `heaterInfo` is read only when the heater is available. An unavailable heater takes the
        // same path as one with no room temperature, so the climate view is hidden.
        val heaterInfo = if (avaibale) device.heaterInfo else null

        heaterInfo?.roomTemp?.let {
          climateView.updateHeater(
            room = it,
            measurement = device.measurement,
            desire = null,
          )
          // With the climate readout showing, the last-event line is pushed 104dp from the end to
          // clear it. Without it, the margin falls back to 56dp, and each bind resets the value
          // for a reused view.
          lastEventView.updateLayoutParams {
            marginEnd = 104.dpToPx()
          }
        } ?: run {
          climateView.gone()
          lastEventView.updateLayoutParams {
            marginEnd = 56.dpToPx()
          }
        }

        when {
          // The branch order sets priority. If a heater is both fallen and overheating it shows
          // only the fallen title, then overheating, then over-voltage. The overlay is hidden when
          // none of these apply.
          device.fallen -> {
            alarmOverlayView.visible()
            alarmOverlayView.titleText = getString(R.string.heater_status_fell_title)
          }
          device.overHeating -> {
            alarmOverlayView.visible()
            alarmOverlayView.titleText = getString(R.string.heater_status_over_heating_title)
          }
          device.overVoltage -> {
            alarmOverlayView.visible()
            alarmOverlayView.titleText = getString(R.string.heater_status_over_voltage_title)
          }
          else -> {
            alarmOverlayView.gone()
          }
        }
      }
    }

  // `layout = 0` is never inflated. The `layoutInflater` lambda returns a pooled
  // `DeviceItemFullView`, or builds a new one when the pool has none.
  return adapterDelegateLayoutContainer<DeviceItem.Heater, DeviceItem>(
    layout = 0,
    layoutInflater = { parent, _ ->
      devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
        DeviceItemFullView(parent.context)
      } as DeviceItemFullView
    },
  ) {
    val root = itemView as DeviceItemFullView
    // Marking the view as having transient state means RecyclerView, by default, will not put it
    // in its own recycled pool. Reuse then goes only through the adapter's pools.
    root.setHasTransientState(true)
    // Views and holder managers are taken from the adapter pools and returned on detach
    val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Heater::class.java) {
      // The typed `init` is cast to the erased signature `HolderManager` accepts, which is why the
      // unchecked-cast warning is suppressed on the function.
      HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
    }
    manager.init(this, root)
    // While the view is on screen, its manager and view are removed from the pools so that no
    // other holder can take them.
    onViewAttachedToWindow {
      devicesAdapter.holderManagersPool.remove(DeviceItem.Heater::class.java, manager)
      devicesAdapter.viewPool.remove(itemView)
    }
    onViewDetachedFromWindow {
      (root as? CleanableView)?.cleanView()
      devicesAdapter.holderManagersPool.add(DeviceItem.Heater::class.java, manager)
      devicesAdapter.viewPool.add(root)
    }
  }
}

@Suppress("UNCHECKED_CAST")
fun heaterCompactHolder(
  devicesAdapter: DevicesAdapter
): AdapterDelegate<List<DeviceItem>> {
  val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.HeaterCompact>.(root: DeviceItemCompactView) -> Unit =
    { deviceItemCompactView ->
      val switchView = SwitchProgressView(context)
      val statusView = StatusCompactView(context)
      val climateView = ClimateView(context)

      switchView.type = SwitchProgressView.Type.LIGHT_SWITCH
      switchView.setOnClickListener {
        // The compact switch also refuses taps when the heater is unavailable, because the
        // switch's disabled state set in `bind` is not the only guard.
        if (item.device.heaterAvailable && !item.device.progress) {
          item.heaterInteractor.switchPower()
        }
      }

      deviceItemCompactView.itemsFactory = {
        context.actions(device = item.device, interactor = item.heaterInteractor)
      }
      deviceItemCompactView.addAdditionalViews(
        statusView,
        climateView,
        switchView
      )

      bind {
        val device = item.device
        deviceItemCompactView.device = device

        // An unavailable heater shows its switch disabled, but progress and checked state are
        // still drawn from the device.
        switchView.isEnabled = device.heaterAvailable
        switchView.isProgress(device.progress)
        switchView.isChecked(device.active)

        val avaibale = device.heaterAvailable
        // As in the full card, an unavailable heater or a missing room temperature hides the
        // climate view.
        val heaterInfo = if (avaibale) device.heaterInfo else null

        heaterInfo?.roomTemp?.let {
          climateView.updateHeater(
            room = it,
            measurement = device.measurement,
            desire = null,
          )
        } ?: run {
          climateView.gone()
        }

        when {
          // Same priority as the full card (fallen, then overheating, then over-voltage), shown as
          // a red status label instead of an overlay.
          device.fallen -> {
            statusView.visible()
            statusView.setBackgroundTint(R.color.red)
            statusView.setText(R.string.heater_status_fell)
          }
          device.overHeating -> {
            statusView.visible()
            statusView.setBackgroundTint(R.color.red)
            statusView.setText(R.string.heater_status_over_heating)
          }
          device.overVoltage -> {
            statusView.visible()
            statusView.setBackgroundTint(R.color.red)
            statusView.setText(R.string.heater_status_over_voltage)
          }
          else -> {
            statusView.gone()
          }
        }
      }
    }

  // Mirrors the full delegate, with `DeviceItemCompactView` roots and pools keyed by
  // `DeviceItem.HeaterCompact`.
  return adapterDelegateLayoutContainer<DeviceItem.HeaterCompact, DeviceItem>(
    layout = 0,
    layoutInflater = { parent, _ ->
      devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
        DeviceItemCompactView(parent.context)
      } as DeviceItemCompactView
    },
  ) {
    val root = itemView as DeviceItemCompactView
    root.setHasTransientState(true)
    // Views and holder managers are taken from the adapter pools and returned on detach
    val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.HeaterCompact::class.java) {
      HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
    }
    manager.init(this, root)
    onViewAttachedToWindow {
      devicesAdapter.holderManagersPool.remove(DeviceItem.HeaterCompact::class.java, manager)
      devicesAdapter.viewPool.remove(itemView)
    }
    onViewDetachedFromWindow {
      (root as? CleanableView)?.cleanView()
      devicesAdapter.holderManagersPool.add(DeviceItem.HeaterCompact::class.java, manager)
      devicesAdapter.viewPool.add(root)
    }
  }
}

/**
 * Builds the bottom-sheet items when `itemsFactory` is called. There is a power toggle whose state
 * is `device.active` at build time, temperature controls routed to the interactor, and a settings
 * entry. The settings entry opens device settings from this context, using the type and unique id
 * of the argument it receives.
 */
private fun Context.actions(
  device: UIDevice,
  interactor: HeaterInteractor,
): List<DeviceActionsBottomSheet.Item> {
  return listOf(
    DeviceActionsBottomSheet.Item.BasicItem(
      icon = R.drawable.ic_heater,
      textRes = R.string.heater_power,
      listener = { interactor.switchPower() },
      switch = device.active,
    ),
    DeviceActionsBottomSheet.Item.Temperature(
      switchListener = { interactor.switchClimate() },
      plusListener = { interactor.temperaturePlus() },
      minusListener = { interactor.temperatureMinus() }
    ),
    DeviceActionsBottomSheet.Item.BasicItem(
      icon = R.drawable.ic_settings,
      textRes = R.string.common_alert_settings,
      listener = {
        Launcher.launchDeviceSettings(
          context = this,
          deviceType = it.type,
          uniqueId = it.uniqueId
        )
      }
    ),
  )
}
