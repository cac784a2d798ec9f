/*
 * Shows a volume button and an optional microphone button whose icons and backgrounds follow three
 * state flags, and passes their taps to lambdas supplied by the caller. The layout is inflated
 * into this view in init, and the buttons are looked up in onFinishInflate. Every flag setter then
 * redraws through updateViews. Because updateViews reads the lateinit buttons, no flag may be
 * assigned before onFinishInflate has run.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageButton
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

/**
 * Custom FrameLayout with volume and microphone buttons.
 */
class WidgetCameraSoundControl @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  var isVolumeActive = true
    set(value) {
      field = value
      updateViews()
    }
  var isMicrophoneAvailable = false
    set(value) {
      field = value
      updateViews()
    }
  var isMicrophoneActivated = false
    set(value) {
      field = value
      updateViews()
    }
  var onVolumeClickListener: (() -> Unit)? = null
  var onMicrophoneClickListener: (() -> Unit)? = null
  lateinit var volume: AppCompatImageButton
  lateinit var microphone: AppCompatImageButton
  private lateinit var middleSpace: Space

  init {
    val inflater = context.getSystemService(
      Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater
    // attachToRoot is true, so the layout's children become direct children of this FrameLayout
    // and findViewById in onFinishInflate can reach them.
    inflater.inflate(R.layout.widget_camera_control_sounds, this, true)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    volume =  findViewById(R.id.ibCameraControlSoundVolume)
    microphone = findViewById(R.id.ibCameraControlSoundMicrophone)
    middleSpace = findViewById(R.id.sCameraControlSound)
    volume.setOnClickListener { onClickButton(it) }
    microphone.setOnClickListener { onClickButton(it) }
    // Applies the current flag values, defaults included, once the buttons exist.
    updateViews()
  }

  private fun updateViews() {
    volume.setImageResource(if (isVolumeActive) R.drawable.ic_sound else R.drawable.ic_sound_disabled)
    // The spacer follows the microphone's visibility, so hiding the microphone also removes the
    // gap beside the volume button.
    if (isMicrophoneAvailable) {
      microphone.visible(); middleSpace.visible()
      if (isMicrophoneActivated) {
        val drawable = resources.getDrawable(R.drawable.circle_white_bg)
        // MULTIPLY tints the white circle red, giving a red disc behind the white microphone icon.
        drawable.setColorFilter(resources.getColor(R.color.red), PorterDuff.Mode.MULTIPLY)
        microphone.background = drawable
        microphone.setImageResource(R.drawable.ic_mic_white)
      } else {
        microphone.setBackgroundColor(resources.getColor(R.color.transparent))
        microphone.setImageResource(R.drawable.ic_microphone_inactive)
      }
    } else {
      microphone.gone(); middleSpace.gone()
    }
  }

  private fun onClickButton(view: View) {
    // Both buttons share this handler, and a tap does nothing while its listener is null.
    when (view.id) {
      R.id.ibCameraControlSoundVolume -> onVolumeClickListener?.invoke()
      R.id.ibCameraControlSoundMicrophone -> onMicrophoneClickListener?.invoke()
    }
  }
}
