/*
 * A round joystick maps a touch to one of four directions and rotates a highlight image toward it.
 * While the finger holds a direction, it emits that direction through a PublishSubject every 500
 * ms. Setting eventType starts or stops a java.util.Timer, so emissions arrive on the Timer's
 * background thread.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.quatetro.smarthome.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

class WidgetCameraMoveControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    private val imageView: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(this)
    }

    /**
     * getSystemService can return null, hence the safe call when vibrating.
     */
    private val vibrator by lazy { ContextCompat.getSystemService(context, Vibrator::class.java) }

    private val eventSubject = PublishSubject.create<MoveEvent>()

    /**
     * Every assignment restarts or stops the timer. ACTION_MOVE therefore assigns only when
     * the direction changes.
     */
    private var eventType: MoveEvent? = null
        set(value) {
            field = value
            if (value != null) {
                startEventUpdates()
            } else {
                stopEventUpdates()
            }
        }

    private var timer: Timer? = null

    /**
     * Returns true only while a direction is active. Disabling the view mid-gesture clears the
     * direction, which stops the timer.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!isEnabled) {
            if (eventType != null) {
                eventType = null
                updateHighlight()
            }
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                vibrator?.vibrate(100)
                eventType = computeActionFromEvent(view, event)
            }
            MotionEvent.ACTION_MOVE -> {
                val newType = computeActionFromEvent(view, event)
                // Assigning only on a change keeps the timer from restarting, which would emit at
                // once and reset the 500 ms rhythm.
                if (newType != eventType) eventType = newType
            }
            else -> {
                // UP, CANCEL and any other action end the press.
                eventType = null
            }
        }
        updateHighlight()
        return eventType != null
    }

    private fun updateHighlight() {
        if (eventType != null) {
            imageView.setImageResource(R.drawable.ic_joystick_highlight)
            // Degrees clockwise, with TOP at 0.
            imageView.rotation = when (eventType) {
                MoveEvent.TOP -> 0f
                MoveEvent.RIGHT -> 90f
                MoveEvent.BOTTOM -> 180f
                MoveEvent.LEFT -> 270f
                null -> 0f
            }

        } else {
            imageView.rotation = 0f
            updateJoystick()
        }
    }

    fun getEventsObservable(): Observable<MoveEvent> = eventSubject


    /**
     * Zero delay, so the first event fires at once and then every 500 ms. Each run reads the
     * current eventType.
     */
    private fun startEventUpdates() {
        stopEventUpdates()
        timer = Timer()

        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                eventType?.let { eventSubject.onNext(it) }
            }
        }, 0, 500)
    }


    /**
     * A cancelled Timer cannot be reused, so startEventUpdates always creates a new one.
     */
    private fun stopEventUpdates() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     *         TOP
     *         O
     *     L   E   R
     *         O
     *         T
     *
     *
     */
    private fun computeActionFromEvent(v: View, e: MotionEvent): MoveEvent? {
        // Offsets are measured from the view's centre with y growing downward, and the larger axis
        // wins. Ties, including the centre, and points outside the view give null. In a 200 by 200
        // view, a touch at (180, 90) gives x = 80 and y = -10, so RIGHT.
        val h = v.height
        val w = v.width
        val top = h / 2
        val right = w / 2
        val x = (e.x - right).toInt()
        val y = (e.y - top).toInt()

        return when {
            -top <= y && y <= 0 && -right <= x && x <= right && abs(y) > abs(x) -> MoveEvent.TOP

            0 <= y && y <= top && -right <= x && x <= right && abs(y) > abs(x) -> MoveEvent.BOTTOM

            -top <= y && y <= top && 0 <= x && x <= right && abs(x) > abs(y) -> MoveEvent.RIGHT

            -top <= y && y <= top && -right <= x && x <= 0 && abs(x) > abs(y) -> MoveEvent.LEFT

            else -> null
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateJoystick()
    }

    private fun updateJoystick() {
        imageView.setImageResource(if (isEnabled) R.drawable.ic_joystick else R.drawable.ic_joystick_disable)
    }

    /**
     * This runs after the property initialisers, so imageView exists here. With no direction set,
     * updateHighlight shows the plain joystick.
     */
    init {
        setOnTouchListener(this)
        updateHighlight()
        setBackgroundResource(R.drawable.circle_white_bg)
    }

    enum class MoveEvent {
        LEFT, RIGHT, TOP, BOTTOM
    }
}
