/*
 * Sells a single subscription through the Play Billing library. On creation the screen builds one
 * BillingClient and connects it to show the current price. It connects again each time the
 * subscribe button is pressed, to query the product and launch the purchase flow. Purchase results
 * arrive in the shared purchasesUpdatedListener, which sends successful purchases to
 * handlePurchase for signature checking and acknowledgement. After a purchase is acknowledged, a
 * flag is saved in app preferences and MainActivity is reopened. Constant strings, such as the
 * product id, the product type and the first argument of the signature check, are rebuilt at
 * runtime from short tables by XOR with a key for each slice.
 */
package com.apps.sensibilidade20.presentation.ui.subscriptions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.billing.Security
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.ActivitySubscriptionsBinding
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import java.io.IOException

/**
 * Owns the BillingClient for its whole lifetime: it is created in onCreate, shared by the price
 * query, the purchase flow and the purchase listener, and released in onDestroy.
 */
class SubscriptionsActivity : AppCompatActivity() {
    /**
     * Holds the shared table and its decoder; the two BillingClientStateListener objects below
     * carry their own tables and decoders, built the same way.
     */
    companion object {
        // Encoded string data; each string is a slice XOR-ed with a key
        private val ENCODED_STRINGS = shortArrayOf(9403, 9401, 9384, 9359, 9384, 9390, 9397, 9394, 9403, 9460, 9458, 9458, 9458, 9461,
            14656, 14658, 14675, 14696, 14677, 14670, 14656, 14670, 14665, 14662, 14667, 14701, 14676, 14664, 14665,
            14607, 14601, 14601, 14601, 14606, 15589, 15591, 15606, 15569, 15595, 15589, 15596, 15587, 15606, 15607,
            15600, 15591, 15530, 15532, 15532, 15532, 15531, 15992, 15983, 15987, 15990, 15998, 15922, 15924, 15924,
            15924, 15923, 6815, 6799, -25238, -25247, -25244, -25244, -25247, -25242, -25233, -25254, -25235, -25221,
            -25219, -25244, -25220, -29611, -29609, -29626, -29599, -29626, -29632, -29605, -29604, -29611, -29670,
            -29668, -29668, -29668, -29669, -17814, -17827, -17827, -17856, -17827, -17905, -12285, -12280, -12273,
            -12283, -12280, -12273, -12282, -7947, -7951, -7951, -7942, -7951, -7982, -7943, -7946, -7942, -7969, -7981,
            -7991, -7984, -7981, -7983, -7937, -8063, -7985, -8056, -7942, -7943, -7959, -7939, -7938, -7943, -7943,
            -7945, -7941, -7943, -7959, -8064, -7943, -7947, -7951, -7951, -7942, -7941, -7969, -7949, -7941, -7943,
            -7959, -7939, -7943, -7982, -8055, -7942, -7957, -7950, -7956, -7938, -8055, -7988, -7938, -7968, -7950,
            -7947, -7953, -8041, -7949, -8056, -8049, -7980, -7984, -8056, -7985, -7951, -8000, -7949, -7959, -7958,
            -7958, -7952, -7988, -7966, -7985, -7992, -8041, -7954, -7984, -7991, -7938, -8050, -7957, -7940, -7942,
            -7948, -8045, -7989, -7983, -7971, -7977, -7966, -7942, -7952, -7990, -7979, -7945, -7989, -7999, -7948,
            -7953, -7984, -8050, -7972, -7986, -7969, -7978, -8056, -7955, -7942, -8052, -7957, -7940, -8045, -7937,
            -7983, -8000, -7949, -7975, -7991, -7967, -8050, -7956, -7968, -8049, -7975, -8055, -7970, -7998, -7983,
            -7980, -7953, -7966, -8063, -7946, -8064, -8052, -7955, -7938, -8064, -7953, -7984, -7946, -8053, -7948,
            -7985, -7988, -7955, -8045, -8064, -8053, -8000, -7952, -7973, -7969, -7980, -7954, -8064, -7946, -7975,
            -7950, -8064, -7950, -7988, -7970, -7958, -7939, -8045, -7980, -7980, -8000, -7983, -7987, -7984, -7942,
            -7940, -7988, -8051, -8045, -7942, -7943, -7986, -8055, -7960, -7982, -7978, -8053, -7942, -7985, -8000,
            -7960, -7950, -7983, -8049, -7957, -7958, -7940, -7968, -8050, -7991, -7955, -7999, -7939, -7998, -7947,
            -7958, -7991, -7956, -8051, -7968, -7946, -8053, -7992, -7954, -7975, -7986, -7977, -7939, -7948, -7958,
            -8053, -8055, -7956, -7966, -7952, -7986, -8064, -7954, -7975, -7966, -7977, -7989, -8049, -7937, -7970,
            -7990, -7959, -7991, -8051, -7990, -7960, -7960, -7988, -7940, -7984, -7972, -7939, -7949, -7975, -8045,
            -7972, -7979, -7998, -8064, -7948, -7967, -7992, -7950, -7970, -7966, -7989, -7979, -7991, -7956, -7979,
            -7998, -7987, -7978, -8054, -8041, -7974, -7941, -8000, -7955, -8052, -7952, -7960, -8053, -7941, -7955,
            -7986, -7971, -7982, -7960, -7991, -7958, -8052, -7941, -7980, -7990, -7985, -7988, -7970, -7940, -7999,
            -8045, -7977, -7978, -7971, -7960, -7947, -7937, -7940, -8051, -7958, -7981, -8053, -7981, -8053, -7986,
            -7977, -7940, -7980, -7989, -7978, -7945, -7950, -7967, -7986, -7943, -7977, -7968, -7984, -7957, -8052,
            -7983, -7939, -8053, -7955, -7946, -7987, -7983, -7986, -7986, -7986, -8053, -8056, -7940, -8049, -7951,
            -7948, -7953, -7956, -7959, -8063, -8000, -7974, -7969, -7941, -7960, -7982, -7987, -8000, -8063, -7939,
            -7954, -7978, -7945, -7968, -7973, -7980, -7992, -7987, -8055, -8000, -7955, -7970, -7966, -8064, -7986,
            -7971, -8063, -8052, -7982, -8049, -7945, -7992, -7957, -7987, -7989, -7985, -7978, -7942, -7978, -7959,
            -7951, -7940, -7943, -7959, -7943, -7942, 27247, 27240, 27232, 27242, 27239, 27250, 27235, 27182, 27176,
            27176, 27176, 27183, 25279, 25268, 25267, 25273, 25268, 25267, 25274, 26755, 26753, 26774, 26782, 26778,
            26758, 26782, 26796, 26752, 26758, 26769, 26752, 26768, 26753, 26778, 26755, 26759, 26778, 26780, 26781,
            26752)

        /**
         * Returns the characters at indices start until end (end exclusive) of ENCODED_STRINGS,
         * each XOR-ed with key. The result has end - start characters, so equal bounds give an
         * empty string, and bounds past the table throw ArrayIndexOutOfBoundsException.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // toInt sign-extends a negative short to 32 bits, and key may be negative too, so
                // the XOR is done on Int. Masking with 0xFFFF keeps the low 16 bits, which is
                // exactly the range the Char constructor accepts.
                chars[i] = Char((ENCODED_STRINGS[start + i].toInt() xor key) and 0xFFFF)
            }
            return String(chars)
        }
    }

    private lateinit var binding: ActivitySubscriptionsBinding
    /**
     * Set from the table in onCreate before any billing call reads it; a read before that would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var productName: String

    /**
     * Null until initBillingClient runs; every use goes through ?., so a call made before then
     * does nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Written when a purchase is acknowledged, or when the store reports the item as already
     * owned.
     */
    private var isSuccess = false

    /**
     * Passes the purchase JSON and its signature to Security.verifyPurchase, together with a
     * string decoded from the shared table. An IOException from the check counts as a failed
     * verification, while any other exception propagates to the caller.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            Security().verifyPurchase(decodeString(103, 495, -8008), signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Order matters here. The binding must exist before setupButtons and the price callback use
     * it. initBillingClient must run before connectAndLoadPrice, because startConnection is called
     * through a nullable reference and would otherwise be skipped silently.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Decoded once here and reused as the product id by both the price query and the purchase
        // flow.
        productName = decodeString(514, 535, 26867)

        initBillingClient()
        setupButtons()
        connectAndLoadPrice()
    }

    /**
     * Registers purchasesUpdatedListener as the single receiver of purchase results, and enables
     * pending purchases for one-time products, which the library requires before build.
     */
    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }

    /**
     * Declared as a property, so it is created during construction, before onCreate hands it to
     * the builder. Each known failure code maps to a string resource toast; unlisted codes show a
     * decoded prefix followed by the library's debug message.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            // A cancelled flow shows nothing and changes no state.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                //User cancelled
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                UtilsMessage.toast(
                    this,
                    this.getString(R.string.billing_unavailable)
                )
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                UtilsMessage.toast(
                    this,
                    this.getString(R.string.feature_not_supported)
                )
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                UtilsMessage.toast(
                    this,
                    this.getString(R.string.already_subscribed)
                )
                // Only this flag is set; nothing is acknowledged or saved to preferences here,
                // since only handlePurchase writes the subscription flag.
                isSuccess = true
            }

            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                UtilsMessage.toast(
                    this,
                    this.getString(R.string.network_error)
                )
            }

            BillingClient.BillingResponseCode.OK -> {
                // Each purchase in the list is handled in turn; a null list with an OK result does
                // nothing.
                purchases?.forEach { handlePurchase(it) }
            }

            else -> Toast.makeText(
                this,
                "${decodeString(90, 96, -17873)}${result.debugMessage}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens a connection only to fetch and display the price. Nothing is retried on a failed setup
     * or a disconnect, and in those cases the price view is left unchanged.
     */
    private fun connectAndLoadPrice() {
        billingClient?.startConnection(object : BillingClientStateListener {
            // Private table for this listener, read only through decodePriceString below.
            private val priceStrings = shortArrayOf(26497, 26513, 31691, 31708, 31690, 31692, 31701, 31693, 28368, 28370, 28355,
                28391, 28357, 28376, 28371, 28354, 28372, 28355, 28403, 28370, 28355, 28374, 28382, 28379,
                28356, 28411, 28382, 28356, 28355, 28319, 28313, 28313, 28313, 28318, 26302, 26328, 26275,
                26310, 26277, 26305, 30455, 30358, 30462, 32700, 32733, 32699, 29814, 29719, 29803, 32222,
                32213, 32210, 32216, 32213, 32210, 32219, 27986, 27993, 27998, 27988, 27993, 27998, 27991,
                20880, 20891, 20894, 20894, 20891, 20892, 20885, 20896, 20887, 20865, 20871, 20894, 20870,
                24007, 24005, 24024, 24019, 24002, 24020, 24003, 24057, 24022, 24026, 24018, 32366, 32360,
                32383, 32366, 22135, 22112, 22140, 22137, 22129, 22077, 22075, 22075, 22075, 22076)

            // Uses the same slicing and XOR rule as decodeString, applied to priceStrings.
            private fun decodePriceString(start: Int, end: Int, key: Int): String {
                val chars = CharArray(end - start)
                for (i in 0 until end - start) {
                    chars[i] = Char((priceStrings[start + i].toInt() xor key) and 0xFFFF)
                }
                return String(chars)
            }

            // Any setup result other than OK ends here without touching the UI.
            override fun onBillingSetupFinished(response: BillingResult) {
                if (response.responseCode != BillingClient.BillingResponseCode.OK) {
                    return
                }

                // Queries exactly one product: productName, with the product type decoded from
                // priceStrings.
                val queryRequest = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productName)
                                .setProductType(decodePriceString(87, 91, 32285))
                                .build()
                        )
                    )
                    .build()

                // The callback may arrive off the main thread, which is why every view update
                // below is wrapped in runOnUiThread. A result other than OK updates nothing; an OK
                // result with an empty list shows the error text.
                billingClient?.queryProductDetailsAsync(queryRequest) { billingResult, queryResult ->
                    val productDetailsList = queryResult.productDetailsList
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (productDetailsList.isNotEmpty()) {
                            val firstTrialProduct = productDetailsList.first()
                            // Only the first product and its first offer are read, the same offer
                            // the purchase flow later launches.
                            val offerDetails = firstTrialProduct.subscriptionOfferDetails?.firstOrNull()
                            val pricingPhases = offerDetails?.pricingPhases
                            // Takes the last pricing phase, so earlier phases in the list, such as
                            // a trial or introductory phase, are not priced here.
                            val pricingPhase = pricingPhases?.pricingPhaseList?.lastOrNull()

                            // Missing offer data falls back to empty strings and recurrence mode
                            // 0. Mode 0 matches no recurrence constant, so it goes to the else
                            // branch, where an empty period matches none of the three-character
                            // slices and gives an empty label.
                            val price = pricingPhase?.formattedPrice ?: ""
                            val period = pricingPhase?.billingPeriod ?: ""
                            val recurrenceMode = pricingPhase?.recurrenceMode ?: 0

                            val formattedLabel = when (recurrenceMode) {
                                ProductDetails.RecurrenceMode.FINITE_RECURRING -> {

                                    // Reads the period in ISO 8601 form. For example, with "P3M",
                                    // drop(2) leaves "M", so the month string is used with the
                                    // count taken from index 1, which is '3'. The count is a
                                    // single character, and any other third character gives an
                                    // empty label.
                                    when (period.drop(2).firstOrNull()) {
                                        'M' -> getString(R.string.for_n_month, period.getOrNull(1) ?: '1')
                                        'Y' -> getString(R.string.for_n_year, period.getOrNull(1) ?: '1')
                                        'W' -> getString(R.string.for_n_week, period.getOrNull(1) ?: '1')
                                        'D' -> getString(R.string.for_n_day, period.getOrNull(1) ?: '1')
                                        else -> ""
                                    }
                                }

                                else -> {
                                    // Each comparison value is a three-character slice of
                                    // priceStrings; a period that matches none of them gives an
                                    // empty label.
                                    when (period) {
                                        decodePriceString(46, 49, 29734) -> getString(R.string.monthly)
                                        decodePriceString(43, 46, 32748) -> getString(R.string.weekly)
                                        decodePriceString(40, 43, 30375) -> getString(R.string.yearly)
                                        decodePriceString(37, 40, 26262) -> getString(R.string.every_3_weeks)
                                        decodePriceString(34, 37, 26350) -> getString(R.string.every_6_months)
                                        else -> ""
                                    }
                                }
                            }

                            // Joins price and label with a space, then trims. An empty label
                            // leaves just the price, so "4.99 " becomes "4.99", and both empty
                            // give an empty argument.
                            val formattedPriceTrial = "$price $formattedLabel".trim()

                            runOnUiThread {
                                binding.priceSubscription.text = getString(
                                    R.string.subscription_price_trial,
                                    formattedPriceTrial
                                )
                            }
                        } else {

                            runOnUiThread {
                                binding.priceSubscription.text =
                                    getString(R.string.error_loading_price)
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Close finishes the activity without touching the billing connection, which onDestroy then
     * ends.
     */
    private fun setupButtons() {
        binding.btnSubscription.setOnClickListener { startPurchaseFlow() }

        binding.ivCloseSubscription.setOnClickListener { finish() }
    }

    /**
     * Each press calls startConnection again on the shared client and queries the product again,
     * so the flow always uses fresh ProductDetails. If setup or the query fails, or the product
     * has no offer, the press shows nothing.
     */
    private fun startPurchaseFlow() {
        billingClient?.startConnection(object : BillingClientStateListener {
            // Private table for this listener, decoded only by decodePurchaseString.
            private val purchaseStrings = shortArrayOf(29271, 29255, 29099, 29116, 29098, 29100, 29109, 29101, 25619, 25617, 25600,
                25636, 25606, 25627, 25616, 25601, 25623, 25600, 25648, 25617, 25600, 25621, 25629, 25624,
                25607, 25656, 25629, 25607, 25600, 25692, 25690, 25690, 25690, 25693, 25347, 25364, 25352,
                25357, 25349, 25417, 25423, 25423, 25423, 25416, 32734, 32725, 32720, 32720, 32725, 32722,
                32731, 32750, 32729, 32719, 32713, 32720, 32712, 23578, 23576, 23557, 23566, 23583, 23561,
                23582, 23588, 23563, 23559, 23567, 17691, 17693, 17674, 17691, 20969, 20990, 20962, 20967,
                20975, 20899, 20901, 20901, 20901, 20898)

            private fun decodePurchaseString(start: Int, end: Int, key: Int): String {
                val chars = CharArray(end - start)
                for (i in 0 until end - start) {
                    chars[i] = Char((purchaseStrings[start + i].toInt() xor key) and 0xFFFF)
                }
                return String(chars)
            }

            // Builds the same single-product query as the price listener, with its product type
            // decoded from purchaseStrings.
            override fun onBillingSetupFinished(response: BillingResult) {
                if (response.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryRequest = QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            listOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productName)
                                    .setProductType(decodePurchaseString(68, 72, 17768))
                                    .build()
                            )
                        )
                        .build()

                    billingClient?.queryProductDetailsAsync(queryRequest) { result, queryResult ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            val productDetails = queryResult.productDetailsList.firstOrNull()
                            val details = productDetails
                            // setOfferToken needs the first offer's token for a subscription; if
                            // it is missing, no flow is launched.
                            val offerToken =
                                details?.subscriptionOfferDetails?.firstOrNull()?.offerToken

                            if (details != null && offerToken != null) {
                                val productDetailsParams =
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(details)
                                        .setOfferToken(offerToken)
                                        .build()

                                val flowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(listOf(productDetailsParams))
                                    .build()

                                // The outcome of the flow is not read here; it arrives later
                                // through purchasesUpdatedListener.
                                billingClient?.launchBillingFlow(
                                    this@SubscriptionsActivity,
                                    flowParams
                                )
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Only PURCHASED leads to acknowledgement. PENDING and UNSPECIFIED_STATE just show a toast and
     * leave the preference untouched.
     */
    private fun handlePurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                val originalJson = purchase.originalJson
                val signature = purchase.signature

                // The signature is checked before acknowledging, so a purchase that fails
                // verification is never acknowledged or saved.
                if (!verifyValidSignature(originalJson, signature)) {
                    UtilsMessage.toast(this, this.getString(R.string.invalid_purchase))
                    return
                }

                // The preference is saved and the app restarted only when the acknowledge callback
                // reports OK, so a failed acknowledgement leaves nothing changed.
                if (!purchase.isAcknowledged) {
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    billingClient?.acknowledgePurchase(acknowledgeParams) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            isSuccess = true
                            SensibilidadeApp.prefs.saveSubscription(true)
                            restartAppWithDelay()
                        }
                    }
                } else {
                    // An already acknowledged purchase is only reported; it neither writes the
                    // preference nor restarts the app.
                    UtilsMessage.toast(this, this.getString(R.string.already_subscribed))
                }
            }

            Purchase.PurchaseState.PENDING -> {
                UtilsMessage.toast(this, this.getString(R.string.pending))
            }

            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                UtilsMessage.toast(this, this.getString(R.string.unspecified_state))
            }
        }
    }

    /**
     * Posts to the main looper, so it can be called from the acknowledge callback on any thread.
     * After 250 ms it starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP; if MainActivity is already
     * in the task, this removes the activities above it, this one included.
     */
    private fun restartAppWithDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }, 250)
    }

    /**
     * Ends the connection shared by both listeners before the activity is torn down.
     */
    override fun onDestroy() {
        billingClient?.endConnection()
        super.onDestroy()
    }
}
