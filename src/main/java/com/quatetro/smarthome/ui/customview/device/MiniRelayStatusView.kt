/*
 * Shows up to two relay channels side by side in a horizontal row, each as a shadowed card with a
 * switch, a one-line title and a status subtitle. Assigning info stores the model and redraws both
 * cards through renderInfo, which hides any channel that is not enabled. A tap on a card or its
 * switch reaches channel1Callback or channel2Callback only while the current info marks that
 * channel available and not loading. The callbacks take no arguments and do not change info, so
 * the cards show a new state only after info is assigned again.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.utils.generateBackgroundWithShadow
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setTextStyle
import com.quatetro.smarthome.utils.view.visible

class MiniRelayStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Card for channel 1. Weight 0 keeps it at its wrap-content width instead of sharing spare row
     * space, and vertical orientation stacks the switch, title and subtitle in the order init adds
     * them.
     */
    private val channel1Container = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            weight = 0f
            topMargin = 24.dpToPx()
            bottomMargin = 24.dpToPx()
            marginStart = 8.dpToPx()
            marginEnd = 8.dpToPx()
        }
        // Channel 1 uses perl_dark_80 as its card colour while channel 2 uses status_color; the
        // other arguments are the same.
        background = context.generateBackgroundWithShadow(R.color.perl_dark_80, R.color.black_54, 16.dpToPx(), 16.dpToPx())
        orientation = VERTICAL
    }
    private val channel1Switch = SwitchProgressView(context).apply {
        layoutParams = LayoutParams(48.dpToPx(), 24.dpToPx()).apply {
            gravity = Gravity.CENTER
            topMargin = 16.dpToPx()
            marginStart = 16.dpToPx()
            marginEnd = 16.dpToPx()
        }
        type = SwitchProgressView.Type.DARK_SWITCH
    }
    private val channel1Title = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = 8.dpToPx()
            marginStart = 12.dpToPx()
            marginEnd = 12.dpToPx()
        }
        setTextStyle(R.style.TextProBold_White_H2)
        ellipsize = TextUtils.TruncateAt.END
        // With maxWidth 120dp and a single line, a long channel name is cut with an ellipsis at
        // the end instead of widening the card.
        maxWidth = 120.dpToPx()
        maxLines = 1
    }
    private val channel1Subtitle = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = 2.dpToPx()
            bottomMargin = 16.dpToPx()
            marginStart = 12.dpToPx()
            marginEnd = 12.dpToPx()
        }
        setTextStyle(R.style.Text_White_H4)
    }
    /**
     * Same layout as channel1Container; the channel 2 views below mirror the channel 1 views field
     * for field.
     */
    private val channel2Container = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            weight = 0f
            topMargin = 24.dpToPx()
            bottomMargin = 24.dpToPx()
            marginStart = 8.dpToPx()
            marginEnd = 8.dpToPx()
        }
        background = context.generateBackgroundWithShadow(R.color.status_color, R.color.black_54, 16.dpToPx(), 16.dpToPx())
        orientation = VERTICAL
    }
    private val channel2Switch = SwitchProgressView(context).apply {
        layoutParams = LayoutParams(48.dpToPx(), 24.dpToPx()).apply {
            gravity = Gravity.CENTER
            topMargin = 16.dpToPx()
            marginStart = 16.dpToPx()
            marginEnd = 16.dpToPx()
        }
        type = SwitchProgressView.Type.DARK_SWITCH
    }
    private val channel2Title = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = 8.dpToPx()
            marginStart = 12.dpToPx()
            marginEnd = 12.dpToPx()
        }
        setTextStyle(R.style.TextProBold_White_H2)
        ellipsize = TextUtils.TruncateAt.END
        maxWidth = 120.dpToPx()
        maxLines = 1
    }
    private val channel2Subtitle = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = 2.dpToPx()
            bottomMargin = 16.dpToPx()
            marginStart = 12.dpToPx()
            marginEnd = 12.dpToPx()
        }
        setTextStyle(R.style.Text_White_H4)
    }

    /**
     * The listeners read info only when a tap happens, so they see whichever model was assigned
     * last.
     */
    init {
        channel1Container.addView(channel1Switch)
        channel1Container.addView(channel1Title)
        channel1Container.addView(channel1Subtitle)
        addView(channel1Container)

        // Tapping the switch and tapping the card have the same effect. With info null nothing
        // happens. The callback fires when channel1Available is true and channel1Loading is false,
        // and a tap on a loading or unavailable channel is ignored.
        channel1Switch.setOnClickListener { info?.apply {
            if (this.channel1Available && info?.channel1Loading == false) {
                channel1Callback?.invoke()
            }
        } }
        channel1Container.setOnClickListener { info?.apply {
            if (this.channel1Available && info?.channel1Loading == false) {
                channel1Callback?.invoke()
            }
        } }

        channel2Container.addView(channel2Switch)
        channel2Container.addView(channel2Title)
        channel2Container.addView(channel2Subtitle)
        addView(channel2Container)

        channel2Switch.setOnClickListener { info?.apply {
            if (this.channel2Available && info?.channel2Loading == false) {
                channel2Callback?.invoke()
            }
        } }
        channel2Container.setOnClickListener { info?.apply {
            if (this.channel2Available && info?.channel2Loading == false) {
                channel2Callback?.invoke()
            }
        } }
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
        // Turns off clipping so the cards may draw outside their own bounds, for example into
        // their margins.
        clipChildren = false
    }

    /**
     * Setting null keeps the last rendered cards on screen and stops the click listeners from
     * acting.
     */
    var info: DeviceInfo.MiniRelayInfo? = null
        set(value) {
            field = value
            field?.let { renderInfo(it) }
        }
    var channel1Callback: (() -> Unit)? = null
    var channel2Callback: (() -> Unit)? = null

    /**
     * Both channels follow the same steps. An enabled channel is made visible and fully refreshed,
     * and any other channel gets gone(). Because visible() runs on every enabled render, a channel
     * hidden earlier returns once a later info enables it.
     */
    private fun renderInfo(info: DeviceInfo.MiniRelayInfo) {
        info.run {
            if (channel1Enabled) {
                channel1Container.visible()
                channel1Switch.isProgress(channel1Loading)
                channel1Switch.isChecked(channel1)
                // The switch is enabled only when the channel is available, which matches the
                // availability check in the click guard.
                channel1Switch.isEnabled = channel1Available

                // A null name falls back to the default label for the channel.
                channel1Title.text = channel1Name ?: context.getString(R.string.mini_relay_channel_1)
                // No power takes precedence over on/off. For example, available true with channel1
                // true shows mini_relay_on, while available false shows mini_relay_no_power
                // whatever channel1 holds.
                channel1Subtitle.setText(
                    if (channel1Available) {
                        if (channel1) R.string.mini_relay_on else R.string.mini_relay_off
                    } else {
                        R.string.mini_relay_no_power
                    }
                )
            } else {
                channel1Container.gone()
            }
            if (channel2Enabled) {
                channel2Container.visible()
                channel2Switch.isProgress(channel2Loading)
                channel2Switch.isChecked(channel2)
                channel2Switch.isEnabled = channel2Available

                channel2Title.text = channel2Name ?: context.getString(R.string.mini_relay_channel_2)
                channel2Subtitle.setText(
                    if (channel2Available) {
                        if (channel2) R.string.mini_relay_on else R.string.mini_relay_off
                    } else {
                        R.string.mini_relay_no_power
                    }
                )
            } else {
                channel2Container.gone()
            }
        }
    }

}
