/*
 * Checks whether the user holds one specific acknowledged purchase by opening a new Play Billing
 * connection and querying purchases of one product type once setup finishes. It then compares the
 * product ids of each acknowledged purchase with one expected id. The billing callbacks run
 * asynchronously and write into a local flag, while the suspending caller waits a fixed second and
 * then returns that flag. A match is also saved through SensibilidadeApp.prefs.
 */
package com.apps.sensibilidade20.data.repository.subscritions

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.domain.repository.subscritions.SubscriptionRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SubscriptionRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context
) : SubscriptionRepository {

    /**
     * Supplies the IO dispatcher on which the billing client is built and the wait runs.
     */
    private val billingScope = CoroutineScope(Dispatchers.IO)

    override suspend fun isUserSubscribed(): Boolean =
        withContext(billingScope.coroutineContext) {
            var isSubscribed: Boolean = false

            // The builder needs a listener, and purchase updates delivered here are ignored.
            val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases -> }

            val billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .build()

            // startConnection returns at once, and both setup and the query below finish on
            // billing callbacks that may arrive after the one-second wait.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The product type is read from the masked table, and the query is sent only
                    // from inside the setup callback.
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(decodeString(58, 62, 23508))
                        .build()

                    billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult2, purchases ->
                        purchases.forEach { purchase ->
                            if (purchase?.isAcknowledged == true) {
                                // Only acknowledged purchases are checked, and any one product id
                                // equal to the expected id sets the flag, so a single match is
                                // enough.
                                purchase.products.forEach { product ->
                                    if (decodeString(24, 45, 25308) == product.toString()) {
                                        isSubscribed = true
                                        SensibilidadeApp.prefs.saveSubscription(true)
                                    }
                                }
                            }

                        }


                    }
                }

                override fun onBillingServiceDisconnected() {

                }
            })

            // Fixed wait for the callbacks: if the query has not set the flag within one second,
            // this call returns false even if a match is found later.
            delay(1000)

            // The connection is ended only when the result is true.
            if (isSubscribed) {
                billingClient.endConnection()
            }

            return@withContext isSubscribed
        }

    companion object {
        // Strings are kept XOR-masked and decoded at runtime.
        private val ENCODED_STRINGS = shortArrayOf(
            27067, 27122, 27113, 27122, 27124, 27106, 27107, 27047, 27121, 27110, 27125, 27065,
            30959, 30954, 30957, 30972, 30967, 30974, 30956, 30970, 30931, 30966, 30956, 30955, 25260, 25262, 25273,
            25265, 25269, 25257, 25265, 25219, 25263, 25257, 25278, 25263, 25279, 25262, 25269, 25260, 25256, 25269,
            25267, 25266, 25263, 31649, 31658, 31663, 31663, 31658, 31661, 31652, 31633, 31654, 31664, 31670, 31663,
            31671, 23463, 23457, 23478, 23463
        )

        /**
         * Builds the characters for indices start until end by XORing each entry with key, so the
         * result has end - start characters. For example, (24, 45) reads 21 entries and (58, 62)
         * reads the last four of the 62. An end below start or past 62 throws.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (ENCODED_STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }


}
