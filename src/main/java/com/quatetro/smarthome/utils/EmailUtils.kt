/*
 * Builds a support email: the phone's maker, model, API level and locale display language are
 * formatted with the caller's version, device and user details into a localized header, paired
 * with the support address and an error text.
 */
package com.quatetro.smarthome.utils

import android.content.Context
import android.os.Build
import com.quatetro.domain.models.provision.SendEmailParam
import com.quatetro.smarthome.R

/**
 * A null deviceType or deviceId falls back to the unknown-device text, while a null userId or
 * country goes into the format unchanged.
 */
fun prepareContactSupport(context: Context, deviceId: String?, deviceType: String?, version: String, userId: String?, country: String?, subject: String = context.getString(R.string.provisioning_support_email_subject)): SendEmailParam {
    val manufacturerAndModel = "${Build.MANUFACTURER} ${Build.MODEL}"
    val osApiLevel = "${Build.VERSION.SDK_INT}"
    val languageCode = context.resources.configuration.locale.displayLanguage

    return SendEmailParam(
            context.getString(R.string.common_support_contact_email),
            subject,
            context.getString(R.string.provisioning_support_email_header
                    , manufacturerAndModel
                    , osApiLevel
                    , version
                    , deviceType ?: context.getString(R.string.common_device_devicetype_unknown)
                    , deviceId ?: context.getString(R.string.common_device_devicetype_unknown)
                    , userId
                    , languageCode
                    , country)
            , context.getString(R.string.common_alert_support_contact_email_error)
    )
}
