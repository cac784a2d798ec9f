/*
 * Shows one smart-home device as a card: a cover image cropped to fill, a type icon, a slot for
 * caller-supplied views, and an overlay with a progress spinner and messages. The children are
 * built in code and chained together by ConstraintLayout ids; the dependency-injected image loader
 * is filled in during construction. Assigning device re-renders the card. It switches the overlay,
 * the messages and a tap that opens a firmware-update sheet on or off, depending on whether the
 * device is updating firmware, is offline, or has an offline parent. onMeasure keeps the card at a
 * 3.6:2 ratio.
 */
package com.quatetro.smarthome.ui.customview.device

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.device.parentOnline
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo.OtaUpdateInfoBottomSheet
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.setTextStyle
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.visible
import javax.inject.Inject

class DeviceDefaultView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CleanableView {

    // Filled by the injection call in init, which runs before any caller can assign device, so
    // renderDevice can rely on it.
    @Inject
    lateinit var imageLoader: ImageLoader

    // The setter skips re-rendering when the new value equals the current one. Assigning null
    // clears the field but leaves the views showing the previous device.
    var device: UIDevice? = null
        set(value) {
            if (field == value) return
            field = value
            // Dropped so that the next tap builds a sheet for the new device, not the old one.
            otaBottomSheet = null
            value?.let { renderDevice(it) }
        }

    // Kept so that repeated taps do not stack several sheets while one is showing.
    private var otaBottomSheet: OtaUpdateInfoBottomSheet? = null

    private val ivDeviceDetailCover = AppCompatImageView(context).apply {
        id = R.id.ivDeviceDetailCover
        layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val bottomGradient = View(context).apply {
        id = R.id.vDeviceDetailGradient
        layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT, 100.dpToPx()).apply {
            // Anchored to frAdditional's id rather than the parent; ConstraintLayout resolves ids
            // at layout time, so frAdditional being added later does not matter.
            bottomToBottom = R.id.frAdditional
            endToEnd = R.id.frAdditional
            startToStart = R.id.frAdditional
        }
        alpha = 0.5F
        setBackgroundResource(R.drawable.gradient_blue_to_transparent)
    }

    private val vOverlay = View(context).apply {
        id = R.id.vOverlay
        layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
        }
        gone()
        alpha = 0.8F
        setBackgroundResource(R.color.black_dark)
    }

    private val quatetroProgressView = QuatetroProgressView(context).apply {
        id = R.id.pbDeviceLoading
        layoutParams = LayoutParams(
                30.dpToPx(), 30.dpToPx()).apply {
            topToTop = LayoutParams.PARENT_ID
            // The spinner, tvMessage and tvDetailsMessage form one vertical packed chain between
            // the parent's top and bottom, so the three are centred as a group.
            bottomToTop = R.id.tvMessage
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            verticalChainStyle = LayoutParams.CHAIN_PACKED
        }
        gone()
    }

    private val tvMessage = AppCompatTextView(context).apply {
        id = R.id.tvMessage
        layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            topToBottom = R.id.pbDeviceLoading
            bottomToTop = R.id.tvDetailsMessage
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            verticalChainStyle = LayoutParams.CHAIN_PACKED
            topMargin = 16.dpToPx()
            bottomMargin = 8.dpToPx()
            marginStart = 16.dpToPx()
            marginEnd = 16.dpToPx()
        }
        gone()
        text = context.getText(R.string.common_device_firmware_updating)
        setTextStyle(R.style.TextMed_White_H3)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.alarm_text_size))
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private val tvDetailsMessage = AppCompatTextView(context).apply {
        id = R.id.tvDetailsMessage
        layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            topToBottom = R.id.tvMessage
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            verticalChainStyle = LayoutParams.CHAIN_PACKED
            bottomMargin = 8.dpToPx()
            marginStart = 16.dpToPx()
            marginEnd = 16.dpToPx()
        }
        gone()
        text = context.getText(R.string.sensorssearch_tap_to_view_details)
        setTextStyle(R.style.Text_Caption)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.alarm_text_size))
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private val ivDeviceDetailType = AppCompatImageView(context).apply {
        id = R.id.ivDeviceDetailType
        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomMargin = 12.dpToPx()
            marginEnd = 12.dpToPx()
        }
        // Both this icon and frAdditional get a 12dp elevation, which draws them above the cover,
        // gradient and overlay.
        elevation = 12F.dpToPx()
        setTint(R.color.white)
    }

    private val frAdditional = FrameLayout(context).apply {
        id = R.id.frAdditional
        layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                LayoutParams.MATCH_CONSTRAINT
        ).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        }
        clipToPadding = false
        clipChildren = false
        // Children added to or removed from the slot are animated.
        layoutTransition = LayoutTransition()
        elevation = 12F.dpToPx()
    }

    // The order of addView sets the default drawing order: the cover is drawn first and the
    // overlay and its texts above it.
    init {
        addView(ivDeviceDetailCover)
        addView(bottomGradient)
        addView(vOverlay)
        addView(quatetroProgressView)
        addView(tvMessage)
        addView(tvDetailsMessage)
        addView(ivDeviceDetailType)
        addView(frAdditional)

        (context.applicationContext as QuatetroApp).appComponent.inject(this)
    }

    private fun renderDevice(uiDevice: UIDevice) {
        ivDeviceDetailCover.visible()
        bottomGradient.visible()
        imageLoader.loadImageInto(ivDeviceDetailCover, uiDevice.imageUrl, uiDevice.type.placeholder)
        ivDeviceDetailType.setImageResource(uiDevice.type.icon)
        // Spinner and headline are tied to firmwareUpdate alone. The details text and the dark
        // overlay also appear when the device is offline; for example, offline and not updating
        // shows the overlay with an offline message but no spinner.
        quatetroProgressView.setGone(!uiDevice.firmwareUpdate)
        tvMessage.setGone(!uiDevice.firmwareUpdate)
        tvDetailsMessage.setGone(!uiDevice.firmwareUpdate && uiDevice.online)
        vOverlay.setGone(!uiDevice.firmwareUpdate && uiDevice.online)
        // The extra slot uses the opposite condition, so caller views are hidden whenever the
        // overlay is up.
        frAdditional.setInvisible(uiDevice.firmwareUpdate || !uiDevice.online)
        if (uiDevice.firmwareUpdate) {
            tvDetailsMessage.setText(R.string.deviceslist_tap_for_details)
            tvMessage.setText(R.string.common_device_firmware_updating)
            // The listener reads device when it is clicked, not the uiDevice captured here, so it
            // shows the current device.
            setOnClickListener {
                if (otaBottomSheet?.isShowing == true) return@setOnClickListener
                device?.let {
                    otaBottomSheet = OtaUpdateInfoBottomSheet(context, it)
                    otaBottomSheet?.show()
                }
            }
            quatetroProgressView.runLoadingAnimation()
        } else {
            quatetroProgressView.stopLoadingAnimation()
            // Removing the listener means a card that is no longer updating does not react to
            // taps.
            setOnClickListener(null)
        }
        // Prefers the type's own offline text and falls back to the message chosen from the parent
        // type.
        if (!uiDevice.online && !uiDevice.firmwareUpdate) {
            tvDetailsMessage.setText(uiDevice.type.offlineMessage ?: uiDevice.offlineMessage)
        }
        // Runs after the previous check, so for a sensor whose parent is offline the parent-based
        // message wins even if the sensor's type has its own text.
        if (!uiDevice.parentOnline && !uiDevice.firmwareUpdate && uiDevice.type.isSensor) {
            tvDetailsMessage.setText(uiDevice.offlineMessage)
        }
    }

    // Picks the message from the parent's type. A null parentId, or a type that is neither Router
    // nor RedAtom, gives the gateway message.
    private val UIDevice.offlineMessage: Int
        get() {
            val parentDeviceType: DeviceType? = parentId?.let { it.parseType() }
            return when (parentDeviceType) {
                is DeviceType.Router -> R.string.common_device_iot_router_offline
                is DeviceType.RedAtom -> R.string.common_device_redatom_offline
                else -> R.string.common_device_gateway_offline
            }
        }

    // Fits the largest 3.6:2 area into the available space.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sizes come from the specs whatever their mode, so an UNSPECIFIED spec can pass a
        // size of 0 and give a 0 by 0 card.
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // For example, at 720 by 300 the fitted height is 400, which exceeds 300, so width becomes
        // 540. At 360 by 300 the fitted height is 200, so height becomes 200.
        if ((width * 2F / 3.6F).toInt() > height)
            width = (height * 3.6F / 2F).toInt()
        else
            height = (width * 2F / 3.6F).toInt()
        // The children are measured with EXACTLY specs, so MATCH_CONSTRAINT children fill the
        // fitted box, not the offered space.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                        width,
                        MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                        height,
                        MeasureSpec.EXACTLY
                ))
    }

    // Clears the slot first, so each call replaces the previous set of views. A view that already
    // has another parent makes addView throw.
    fun addAdditionalViews(vararg view: View) {
        frAdditional.removeAllViews()
        view.forEach {
            frAdditional.addView(it)
        }
    }

    // Also clears the slot. Views added later through addAdditionalViews fill it again.
    override fun cleanView() {
        frAdditional.removeAllViews()
    }

    // Does the same as addAdditionalViews but takes an Array, for callers that already hold one.
    fun addAdditionalViewsArray(view: Array<View>) {
        frAdditional.removeAllViews()
        view.forEach {
            frAdditional.addView(it)
        }
    }
}
