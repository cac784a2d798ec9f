/*
 * Writes provisioning log events to Firestore on a dedicated background thread. log dispatches on
 * the event type, and each write is posted to one HandlerThread, so writes run one at a time in
 * the order they were logged. Event types other than the two provisioning types are ignored. Each
 * session's data sits under debug/provisioning/android/<flavor>/<email>/<sessionId>. Write results
 * are not observed.
 */
package com.quatetro.smarthome.core.remotedatabase.impl

import android.os.Handler
import android.os.HandlerThread
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.smarthome.core.remotedatabase.RemoteLogDataBase
import com.quatetro.smarthome.models.logging.AbsLogEvent
import com.quatetro.smarthome.models.logging.FirebaseProvisionLogEvent
import com.quatetro.smarthome.models.logging.ProvisionInitLogEvent
import com.quatetro.smarthome.models.logging.ProvisionLogEvent
import javax.inject.Inject

private const val ROOT_COLLECTION = "debug"
private const val PROVISION = "provisioning"
private const val ANDROID = "android"
private const val EVENTS = "events"
private const val THREAD_NAME = "provision_log_thread"

class FirebaseRemoteLogDataBase
@Inject constructor(private val productFlavorDataProvider: ProductFlavorDataProvider): RemoteLogDataBase {

    private val database = FirebaseFirestore.getInstance()
    // The environment is read on first use, which happens on the handler thread, and is then fixed
    // for this instance.
    private val currentApiFlavor by lazy { productFlavorDataProvider.getEnvironment() }
    private val handler: Handler

    // The thread is started before its looper is taken, because an unstarted HandlerThread has no
    // looper yet.
    init {
        val handlerThread = HandlerThread(THREAD_NAME)
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    override fun log(
        email: String,
            sessionId: String,
            event: AbsLogEvent
    ) {
        when (event) {
            is ProvisionInitLogEvent -> logStartProvisionEvent(email, sessionId, event)
            is ProvisionLogEvent -> logProvisionEvents(email, sessionId, event)
        }
    }

    // Runs on the handler thread, so the caller does not block on Firestore.
    private fun logStartProvisionEvent(email: String, sessionId: String, provisionInitLogEvent: ProvisionInitLogEvent) {
        handler.post {
            provisionStartEvent(email, sessionId, provisionInitLogEvent)
        }
    }

    private fun logProvisionEvents(email: String, sessionId: String, event: ProvisionLogEvent) {
        handler.post {
            provisionEvent(email, sessionId, event)
        }
    }

    // A plain set replaces the whole session document, so logging a new init event for the same
    // session discards its earlier fields.
    private fun provisionStartEvent(email: String, sessionId: String, provisionInitLogEvent: ProvisionInitLogEvent) {
        getProvisionRootDocument(email, sessionId)
            .set(provisionInitLogEvent)
    }

    // Each event name is one document under the session's "events" collection. The merge keeps
    // fields that are not written here. arrayUnion adds only description and tag entries that are
    // not already present, so repeated logs of the same name accumulate them. The name, events,
    // errorLogs and date are overwritten.
    private fun provisionEvent(email: String, sessionId: String, event: ProvisionLogEvent) {
        getProvisionRootDocument(email, sessionId).collection(EVENTS)
            .document(event.name)
            .set(FirebaseProvisionLogEvent(event.name,
                event.events,
                event.errorLogs,
                FieldValue.arrayUnion(*event.description.toTypedArray()),
                FieldValue.arrayUnion(*event.tags.toTypedArray()),
                event.date), SetOptions.merge())
    }

    // The slashed document path expands to collection debug, document provisioning, collection
    // android, document <flavor>. Under it, the email names a collection and the session id names
    // a document.
    private fun getProvisionRootDocument(email: String, sessionId: String): DocumentReference {
        return database.collection(ROOT_COLLECTION)
            .document("$PROVISION/$ANDROID/$currentApiFlavor")
            .collection(email)
            .document(sessionId)
    }
}
