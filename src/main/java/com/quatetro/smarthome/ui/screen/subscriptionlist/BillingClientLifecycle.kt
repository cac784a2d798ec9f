/*
 * Wraps a Play Billing client in one shared object that follows an Android lifecycle and publishes
 * billing results as LiveData for subscription screens. When its owner reaches ON_CREATE it builds
 * the client and connects, and it reconnects whenever the service drops. A successful setup posts
 * billingSetupReadyEvent, after which callers run queryPurchases or querySkuDetails. Purchases
 * from the synchronous query and from the purchase flow both pass through processPurchases into
 * purchaseUpdateLiveData, and SKU details are posted as a map keyed by SKU. Because billingClient
 * is assigned only in create, every other method depends on ON_CREATE having been delivered first.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.ui.screen.shared.SingleLiveEvent

@Suppress("MemberVisibilityCanBePrivate")
class BillingClientLifecycle private constructor(
    private val app: Application
) : LifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener,
    SkuDetailsResponseListener {

    companion object {
        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        fun getInstance(app: Application): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: BillingClientLifecycle(app).also { INSTANCE = it }
            }
    }

    /**
     * Both events are sent with postValue, so billing callbacks may publish them from any thread.
     */
    val purchaseUpdateLiveData = SingleLiveEvent<List<Purchase>>()
    val billingSetupReadyEvent = SingleLiveEvent<Boolean>()

    /**
     * Each entry maps a SKU string to its details, for lookup by product id.
     */
    val skusWithSkuDetailsLiveData = MutableLiveData<Map<String, SkuDetails>>()

    /**
     * Assigned only in create; calling destroy, a query or launchBillingFlow before ON_CREATE
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        getSimpleTag()
        // Each ON_CREATE replaces this field with a new client, so with several owners observing
        // the singleton, the field holds the one built last.
        billingClient = BillingClient.newBuilder(app.applicationContext)
            .setListener(this).enablePendingPurchases().build()
        if (!billingClient.isReady) {
            getSimpleTag()
            billingClient.startConnection(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // Only OK posts true; any other setup code posts nothing, so observers of
        // billingSetupReadyEvent hear nothing about a failed setup.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                billingSetupReadyEvent.postValue(true)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects at once, with this object again as the state listener.
        billingClient.startConnection(this)
    }

    /**
     * Asks only for subscription-type SKUs; the answer arrives asynchronously in
     * onSkuDetailsResponse.
     */
    fun querySkuDetails(skuList: List<String>) {
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
            .setSkusList(skuList).build() ?: return
        billingClient.querySkuDetailsAsync(params,this)
    }

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list still posts an empty map, so observers receive a value.
                if (skuDetailsList == null) {
                    skusWithSkuDetailsLiveData.postValue(emptyMap())
                } else {
                    // A later entry with the same SKU overwrites an earlier one; for example,
                    // details for "a", "b", "a" give a map of two keys.
                    val skuDetailsMap = HashMap<String, SkuDetails>()
                    for (details in skuDetailsList) {
                        skuDetailsMap[details.sku] = details
                    }
                    skusWithSkuDetailsLiveData.postValue(skuDetailsMap)
                }
            }
            // None of these non-OK codes post anything, so skusWithSkuDetailsLiveData keeps its
            // previous value.
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> getSimpleTag()
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> getSimpleTag()
            BillingClient.BillingResponseCode.USER_CANCELED -> getSimpleTag()
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> getSimpleTag()
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> getSimpleTag()
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> getSimpleTag()
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> getSimpleTag()
            BillingClient.BillingResponseCode.ERROR -> getSimpleTag()
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> getSimpleTag()
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> getSimpleTag()
        }
    }

     fun queryPurchases() {
        // A synchronous query of cached subscription purchases; a null result and a null list both
        // become processPurchases(null).
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (result == null) {
            processPurchases(null)
        } else if (result.purchasesList == null) {
            processPurchases(null)
        } else {
            processPurchases(result.purchasesList)
        }
    }

    /**
     * Called by the client after a flow started in launchBillingFlow; only OK publishes purchases,
     * and the other codes post nothing.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        getSimpleTag()
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    getSimpleTag()
                    processPurchases(null)
                } else {
                    processPurchases(purchases)
                }
                return
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> getSimpleTag()
            BillingClient.BillingResponseCode.USER_CANCELED -> getSimpleTag()
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> getSimpleTag()
        }
    }

    /**
     * The single place where purchases are posted, and the value may be null.
     */
    private fun processPurchases(purchasesList: List<Purchase>?) {
        getSimpleTag()
        purchaseUpdateLiveData.postValue(purchasesList)
    }

    /**
     * Returns only the code for starting the flow; the purchase outcome arrives later through
     * onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        getSimpleTag()
        if (!billingClient.isReady) {
            getSimpleTag()
        }
        val responseCode: Int
        val br = billingClient.launchBillingFlow(activity, params)
        responseCode = br.responseCode
        val debugMessage = br.debugMessage
        getSimpleTag()
        return responseCode
    }
}
