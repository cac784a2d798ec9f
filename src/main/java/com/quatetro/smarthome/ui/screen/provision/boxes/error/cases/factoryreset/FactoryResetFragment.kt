/*
 * Shows the factory reset error screen: a single restart button plus a swipeable manual with one
 * page per supported device type. Dependency injection must fill productFlavorDataProvider through
 * initializeInjection before onViewCreated reads it. onViewCreated inflates the manual layout into
 * the base layout's additionalScrollView and attaches a ViewPager to
 * FactoryResetManualPagesVPAdapter. It keeps the page indicator in step with the selected page,
 * then builds the page list and hands it to both.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.vpadapter.AbsOnPageListener
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.provision.FactoryResetManualPage
import com.quatetro.smarthome.ui.customview.ViewPagerPagesIndicatorView
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.SimpleErrorFlowFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig
import javax.inject.Inject

class FactoryResetFragment : SimpleErrorFlowFragment() {

    @Inject
    lateinit var productFlavorDataProvider: ProductFlavorDataProvider
    private lateinit var pagesAdapter: FactoryResetManualPagesVPAdapter

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first button text is set here, matching getInstance, which configures only
        // firstButton.
        btnFirstTextRes = R.string.common_button_restart_device_connection

        pagesAdapter = FactoryResetManualPagesVPAdapter()
        // With attachToRoot set to true, inflate returns the additionalScrollView container rather
        // than the inflated layout's root, so the findViewById calls below search the container,
        // which now holds the inflated views.
        val inflatedView = layoutInflater.inflate(
            R.layout.layout_factory_reset,
            requireView().findViewById<FrameLayout>(R.id.additionalScrollView),
            true
        )

        val vpResetDeviceManualPages = inflatedView.findViewById<ViewPager>(R.id.vpResetDeviceManualPages)
        vpResetDeviceManualPages.adapter = pagesAdapter
        val vpiPagesIndicator = inflatedView.findViewById<ViewPagerPagesIndicatorView>(R.id.vpiPagesIndicator)
        vpResetDeviceManualPages.addOnPageChangeListener(object : AbsOnPageListener() {
            override fun onPageSelected(position: Int) {
                vpiPagesIndicator.setCurrentPageNumber(position)
            }
        })

        // Pages are added in a fixed order, Gateway, MotionCamera, FixedCamera, and only for types
        // the provider lists; for example, a flavor with only Gateway and FixedCamera gets two
        // pages, with the fixed camera at position 1.
        val pages = mutableListOf<FactoryResetManualPage>()

        val availableDevices = productFlavorDataProvider.getAvailableDevices()

        if (availableDevices.contains(DeviceType.Gateway)) {
            pages.add(
                FactoryResetManualPage(
                    R.drawable.control_gateway_vector,
                    R.string.provisioning_factoryreset_card_one_title,
                    R.string.provisioning_factoryreset_card_one_info
                )
            )
        }
        if (availableDevices.contains(DeviceType.MotionCamera)) {
            pages.add(
                FactoryResetManualPage(
                    R.drawable.motor_camera_vector,
                    R.string.provisioning_factoryreset_card_two_title,
                    R.string.provisioning_factoryreset_card_two_info
                )
            )
        }
        if (availableDevices.contains(DeviceType.FixedCamera)) {
            pages.add(
                FactoryResetManualPage(
                    R.drawable.fixed_camera_vector,
                    R.string.provisioning_factoryreset_card_three_title,
                    R.string.provisioning_factoryreset_card_three_info
                )
            )
        }

        // The indicator count and the adapter items come from the same list, so indicator
        // positions match pager positions; an empty list gives a count of zero.
        vpiPagesIndicator.setPagesCount(pages.size)
        pagesAdapter.updateItems(pages)
        requireView().findViewById<FrameLayout>(R.id.flAdditionalContent).invalidate()
    }

    companion object {
        fun getInstance(
            args: Bundle?,
            restartConnectionAction: List<ResultAction>
        ) = FactoryResetFragment().apply {
            arguments = Bundle(args).apply {
                putParcelable(
                    "error",
                    errorConfig {
                        firstButton = restartConnectionAction
                    }
                )
            }
        }
    }
}
