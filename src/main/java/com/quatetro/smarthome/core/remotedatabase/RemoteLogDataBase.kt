/*
 * Contract for sending a log event tied to a user email and a session id.
 */
package com.quatetro.smarthome.core.remotedatabase

import com.quatetro.smarthome.models.logging.AbsLogEvent

interface RemoteLogDataBase {

    fun log(email: String,
                             sessionId: String,
                             event: AbsLogEvent)
}
