/*
 * Posts a JSON-serialized config over plain HTTP to a device at a given local IP and returns the
 * response body text. Both overloads wrap the blocking send in a Single, so nothing is sent until
 * subscription, on whatever scheduler the caller picks. From API 23 the send goes through
 * sendDataM, which may bind the whole process to a Wi-Fi network for the call and clears it
 * afterwards. Non-2xx responses become SendDataToDeviceException.
 */
package com.quatetro.smarthome.usecase.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.quatetro.domain.contract.wifi.DeviceConfig
import com.quatetro.domain.contract.wifi.IoTRouterConfig
import com.quatetro.domain.contract.wifi.LocalDeviceRepository
import com.quatetro.domain.models.provision.SendDataToDeviceException
import com.quatetro.domain.util.getSimpleTag
import io.reactivex.Single
import java.net.ConnectException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpLocalDeviceRepository @Inject constructor(
    private val context: Context,
    private val client: OkHttpClient
): LocalDeviceRepository {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun sendDataToDevice(ip: String, body: DeviceConfig): Single<String> {
        return Single.fromCallable {
            sendData(ip, body.toRequestBody())
        }
    }

    /**
     * Unlike the DeviceConfig overload, errors are remapped here: a SendDataToDeviceException
     * passes through with its HTTP code, while any other failure, such as an IOException from an
     * unreachable IP, reaches subscribers as a bare ConnectException.
     */
    override fun sendDataToDevice(ip: String, body: IoTRouterConfig): Single<String> {
        return Single.fromCallable {
            sendData(ip, body.toRequestBody())
        }.onErrorResumeNext {
            getSimpleTag()
            if (it is SendDataToDeviceException) {
                Single.error(it)
            } else {
                Single.error(ConnectException())
            }
        }
    }

    private fun sendData(ip: String, body: RequestBody): String {
        val request = getRequest(ip, body)
        val response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataM(request)
        } else {
            client.newCall(request).execute()
        }

        // OkHttp treats codes 200 to 299 as successful; a 404, for example, throws with code 404,
        // the status message and the body text wrapped as the cause.
        if (!response.isSuccessful) {
            val exception = SendDataToDeviceException(
                code = response.code,
                errorMessage = response.message,
                throwable = Exception(response.body?.string())
            )

            throw exception

        }

        return response.body?.string().orEmpty()
    }

    // Binds the process to the Wi-Fi network for the request when it isn't the active one.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun sendDataM(request: Request): Response {
        val activeNetwork = connectivityManager.activeNetwork
        val allNetworks = connectivityManager.allNetworks
        val allNetworksCopy = connectivityManager.allNetworks
        val networkInfos = allNetworksCopy.map { connectivityManager.getNetworkInfo(it) }

        var wifiNetwork: Network? = null

        // When several Wi-Fi networks are listed, the last one wins because each match overwrites
        // wifiNetwork.
        networkInfos.forEachIndexed { index, networkInfo ->
            networkInfo?.apply {
                if (type == ConnectivityManager.TYPE_WIFI) {
                    wifiNetwork = allNetworks[index]
                }
            }
        }

        // Binding routes every socket the process opens until it is cleared, not just this
        // request.
        if (wifiNetwork != activeNetwork && wifiNetwork != null) {
            connectivityManager.bindProcessToNetwork(wifiNetwork)
        }

        return try {
            client.newCall(request).execute()
        } finally {
            // Runs even when execute throws, so a failed request still clears the binding.
            if (wifiNetwork != activeNetwork && wifiNetwork != null) {
                // Switch back network bindings
                connectivityManager.bindProcessToNetwork(null)
            }
        }
    }

    private fun getRequest(ip: String, body: RequestBody): Request {
        return Request.Builder()
            .post(body)
            .url("http://$ip:8080/api/v1/provisioning")
            .build()
    }

    private fun DeviceConfig.toRequestBody(): RequestBody {
        val jsonData = Gson().toJson(this)
        return jsonData.toRequestBody(JSON)
    }

    private fun IoTRouterConfig.toRequestBody(): RequestBody {
        val jsonData = Gson().toJson(this)
        return jsonData.toRequestBody(JSON)
    }

}
