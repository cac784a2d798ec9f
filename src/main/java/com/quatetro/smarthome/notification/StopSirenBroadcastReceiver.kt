/*
 * Handles a broadcast carrying an endpoint id and a payload string. It clears the notification
 * with the given id and asks the injected router section to disable the siren for that endpoint.
 * If that request fails, it posts an error notification under the same id, and tapping it opens a
 * click intent built from the payload. The receiver injects itself from the application component
 * on every receive, before the router section is used. On Android O and later the error
 * notification uses a channel created on demand, while earlier versions pass only the channel id
 * string.
 */
package com.quatetro.smarthome.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class StopSirenBroadcastReceiver : BroadcastReceiver() {

    /**
     * Set by the inject call at the start of onReceive; because it is lateinit, reading it before
     * that call throws.
     */
    @Inject
    lateinit var routerSection: DataSource.RouterSection

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as QuatetroApp).appComponent.inject(this)
        val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A missing endpoint id or payload ends the call before any notification is cancelled or
        // any request is sent; the payload is needed later to rebuild the error notification's
        // click intent.
        val endpointId = intent.getStringExtra("ENDPOINT_ID") ?: return
        val oneSignalData = intent.getStringExtra("onesignal_data") ?: return
        // Defaults to 0 when the extra is absent, so notification 0 is the one cancelled in that
        // case.
        val notificationId = intent.getIntExtra("notificationId", 0)
        notificationManager.cancel(notificationId)
        // Declared before assignment so both callbacks can refer to the subscription and dispose
        // of it once it has finished.
        var disposable: Disposable? = null
        disposable =
            routerSection.disableSiren(endpointId).subscribeOnIoObserveOnMain()
                .subscribe({
                    disposable?.dispose()
                }, {
                    getSimpleTag()
                    disposable?.dispose()
                    // Reuses the cancelled notification's id, so the error takes that
                    // notification's place in the tray.
                    showErrorNotification(context, oneSignalData, notificationId)
                })
    }

    private fun showErrorNotification(
        context: Context,
        oneSignalData: String,
        notificationId: Int
    ) {
        val manager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Notification channels exist only from API 26; on older versions the builder receives the
        // id string, but the platform does not use it.
        val notChanelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.applicationContext.createChannel(manager)
        } else {
            "DEFAULT_NOTIFICATION_CHANEL"
        }
        val notification = NotificationCompat.Builder(context.applicationContext, notChanelId)
            .setContentIntent(
                NotificationService.createClickIntent(
                    context.applicationContext,
                    notificationId,
                    oneSignalData
                )
            )
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.router_siren_notification_title))
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(context.getString(R.string.router_siren_notification_description))
            )
            .build()

        // Posting with an id that is already showing replaces that notification.
        manager.notify(notificationId, notification)
    }


    /**
     * Builds a publicly visible channel with maximum importance and a red light colour, then
     * returns its id for the notification builder.
     */
    private fun Context.createChannel(notificationManager: NotificationManager): String {
        val channelId = "DEFAULT_NOTIFICATION_CHANEL"
        val channelName = "Notification"
        val notificationChannel = NotificationChannel(
            channelId, channelName,
            NotificationManager.IMPORTANCE_MAX
        )
        notificationChannel.apply {
            lightColor = getColorCompat(R.color.red)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(notificationChannel)
        try {
            notificationManager.createNotificationChannel(notificationChannel)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
        return channelId
    }
}
