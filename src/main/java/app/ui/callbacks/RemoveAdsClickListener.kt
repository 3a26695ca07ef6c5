/*
 * Handles a click on the remove-ads screen: mode 0 starts a purchase, and any other mode closes
 * the activity. For a purchase, onClick takes the product details and chosen offer held by the
 * activity and wraps them in a one-item product list. It checks that list, fills a FlowParams, and
 * then asks the app's billing client for a buy intent through a Callable that it waits on for up
 * to 5 seconds. On success, it starts ProxyBillingActivity with the returned PendingIntent.
 * Otherwise a preset BillingStatus is posted back through the client's UI handler. In both cases
 * the outcome is logged.
 */
package app.ui.callbacks

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.j_2
import app.billing.BillingResponses
import app.billing.BillingStatus
import app.billing.BuyIntentCallable
import app.billing.FlowParams
import app.billing.LegacyBuyIntentCallable
import app.billing.ProductParams
import app.billing.util.BillingLogger
import app.billing.util.ImmutableItems
import app.support.TypeCasts
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.measurement.n3_2
import com.quavivia.activities.RemoveAdsInAppActivity
import com.quavivia.application.App
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class RemoveAdsClickListener(
    val activity: RemoveAdsInAppActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Both activity fields must be set before a purchase can start. If either is null,
                // the click does nothing in mode 0.
                val details = activity.billingListener
                val offer = activity.purchaseListener
                if (details != null && offer != null) {
                    val app = activity.application as App
                    val offerToken = offer.offerToken

                    // Product params for the selected subscription offer
                    val paramsBuilder = n3_2(null as Any?)
                    paramsBuilder.u = details
                    if (details.oneTimeOfferDetails() != null) {
                        paramsBuilder.v = details.oneTimeOfferDetails()!!.offerToken
                    }
                    paramsBuilder.v = offerToken
                    if (paramsBuilder.u == null) {
                        throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                    }
                    // The list holds exactly one entry. The checks below handle any length, so
                    // with one entry they pass as long as a product is present.
                    val list = listOf(ProductParams(paramsBuilder))
                    val list1 = ArrayList<ProductParams>(list)
                    val hasProducts = !list1.isEmpty()
                    if (!hasProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    val first = list1[0]
                    // Index 0 is the reference item. Each later item must match its product type,
                    // unless that item's type is play_pass_subs.
                    for (i in 0 until list1.size) {
                        val params = list1[i]
                        if (params == null) {
                            throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        }
                        if (i != 0) {
                            val product = params.product
                            if (!product.productType.equals(first.product.productType) &&
                                !product.productType.equals("play_pass_subs")
                            ) {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    // The package name of the first product is the one every other product must
                    // share. The check is skipped when either the first product or the current one
                    // is play_pass_subs.
                    val packageName = first.product.json.optString("packageName")
                    for (params in list1) {
                        if (!first.product.productType.equals("play_pass_subs") &&
                            !params.product.productType.equals("play_pass_subs") &&
                            !packageName.equals(params.product.json.optString("packageName"))
                        ) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }

                    // Billing flow params
                    val flowParams = FlowParams(0)
                    // This is true only when the first product's JSON has a non-empty packageName.
                    // When true, it alone makes hasExtraParams true further down.
                    flowParams.hasPackageName =
                        hasProducts && !list1[0].product.json.optString("packageName").isEmpty()
                    flowParams.obfuscatedAccountId = null
                    flowParams.obfuscatedProfileId = null
                    val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                    val hasExternalTransaction = !TextUtils.isEmpty(null)
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    // A code of 0 and a null message mean that, later on, the extra-params bundle
                    // gets neither prorationMode nor oldSkuPurchaseToken.
                    val updateParams = BillingStatus(0)
                    updateParams.message = null
                    updateParams.code = 0
                    flowParams.updateParams = updateParams
                    // A fresh empty list, so skuDetails below starts empty. The product-details
                    // path is then the one used to fill the bundle.
                    flowParams.skuDetailsList = ArrayList<Any?>()
                    flowParams.offerPersonalized = false
                    // The flow keeps its own copy of the product list. Later reads use
                    // productParamsList, not list1.
                    flowParams.productParamsList = ImmutableItems.copyOf(list1)

                    val billingClient = app.billingClient
                    var result: BillingStatus? = null
                    if (billingClient != null) {
                        // The result is posted through this handler whenever the purchase screen
                        // was not started.
                        val handler = billingClient.uiHandler
                        // Cleared only when the purchase screen was started
                        var notifyListener = true
                        // Every early return from this labelled block yields the BillingStatus
                        // stored in result. Falling off the end yields OK.
                        result = run launch@{
                            // If the client is not connected, the request stops before any
                            // parameters are read.
                            if (!billingClient.isReady()) {
                                return@launch BillingResponses.SERVICE_DISCONNECTED
                            }
                            val skuDetails = ArrayList<Any?>()
                            skuDetails.addAll(flowParams.skuDetailsList as ArrayList<*>)
                            val productParamsList = flowParams.productParamsList as ImmutableItems<*>
                            val skuIterator = skuDetails.iterator()
                            // With skuDetails empty, this step receives null.
                            TypeCasts.castToRemovedType(if (skuIterator.hasNext()) skuIterator.next() else null)
                            val paramsIterator = productParamsList.iterator()
                            // The cast cannot see null here, because the copied list has the one
                            // entry built above. Its product supplies the productId and
                            // productType sent to the billing service.
                            val firstParams =
                                (if (paramsIterator.hasNext()) paramsIterator.next() else null) as ProductParams
                            val product = firstParams.product
                            val productId = product.productId
                            val productType = product.productType
                            // A subscription can only be bought when the client reports
                            // subscription support.
                            if (productType.equals("subs") && !billingClient.supportsSubscriptions) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.")
                                return@launch BillingResponses.SUBSCRIPTIONS_NOT_SUPPORTED
                            }
                            // The flow has extra params if any field differs from its default. For
                            // example, a product with a packageName sets hasPackageName, which
                            // makes this true. That purchase then needs supportsExtraParams, or it
                            // ends with EXTRA_PARAMS_NOT_SUPPORTED.
                            val hasExtraParams = !(flowParams.obfuscatedAccountId == null &&
                                flowParams.obfuscatedProfileId == null &&
                                (flowParams.updateParams as BillingStatus).code == 0 &&
                                !flowParams.hasPackageName &&
                                !flowParams.offerPersonalized)
                            if (hasExtraParams && !billingClient.supportsExtraParams) {
                                BillingLogger.warn(
                                    "BillingClient",
                                    "Current client doesn't support extra params for buy intent."
                                )
                                return@launch BillingResponses.EXTRA_PARAMS_NOT_SUPPORTED
                            }
                            // skuDetails is empty in this flow, so this check never returns.
                            if (skuDetails.size > 1 && !billingClient.supportsMultiItem) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.")
                                return@launch BillingResponses.MULTI_ITEM_NOT_SUPPORTED
                            }
                            // The product list is non-empty here, so any request that gets past
                            // this line comes from a client that supports ProductDetails.
                            if (!productParamsList.isEmpty() && !billingClient.supportsProductDetails) {
                                BillingLogger.warn(
                                    "BillingClient",
                                    "Current client doesn't support purchases with ProductDetails."
                                )
                                return@launch BillingResponses.PRODUCT_DETAILS_NOT_SUPPORTED
                            }

                            val callable: Callable<*>
                            // A client with extra-params support gets a full Bundle request.
                            // Otherwise a legacy request is made with only the product id and
                            // type.
                            if (billingClient.supportsExtraParams) {
                                val pendingSupported = billingClient.supportsPendingPurchases
                                val pendingEnabled = billingClient.pendingPurchasesEnabled
                                val alternativeBilling = billingClient.alternativeBillingEnabled
                                val bundle = Bundle()
                                // The library version is always sent. Each later key is added only
                                // when its source value is set.
                                bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion)
                                if ((flowParams.updateParams as BillingStatus).code != 0) {
                                    bundle.putInt("prorationMode", (flowParams.updateParams as BillingStatus).code)
                                }
                                if (!TextUtils.isEmpty(flowParams.accountId())) {
                                    bundle.putString("accountId", flowParams.accountId())
                                }
                                if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId)
                                }
                                if (flowParams.offerPersonalized) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", arrayListOf<String?>(null))
                                }
                                if (!TextUtils.isEmpty((flowParams.updateParams as BillingStatus).message)) {
                                    bundle.putString(
                                        "oldSkuPurchaseToken",
                                        (flowParams.updateParams as BillingStatus).message
                                    )
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("originalExternalTransactionId", null)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null)
                                }
                                // Pending purchases are requested only when the client both
                                // supports them and has them enabled.
                                if (pendingSupported && pendingEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true)
                                }
                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true)
                                }
                                // skuDetails is empty here, so the else branch always runs in this
                                // flow.
                                if (!skuDetails.isEmpty()) {
                                    val skuDetailsTokens = ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    val detailsIterator = skuDetails.iterator()
                                    if (detailsIterator.hasNext()) {
                                        TypeCasts.castToRemovedType(detailsIterator.next())
                                        throw NullPointerException()
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                    }
                                    if (skuDetails.size > 1) {
                                        val additionalSkus = ArrayList<String>(skuDetails.size - 1)
                                        val additionalSkuTypes = ArrayList<String>(skuDetails.size - 1)
                                        if (1 < skuDetails.size) {
                                            TypeCasts.castToRemovedType(skuDetails[1])
                                            throw NullPointerException()
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                    }
                                } else {
                                    // The capacities are size minus 1 because the first product is
                                    // sent as the main SKU, not as an additional one. With the one
                                    // entry here, both capacities are 0.
                                    val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                                    val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                                    val skuDetailsTokens = ArrayList<String>()
                                    val offerTokens = ArrayList<String>()
                                    val serializedDocIds = ArrayList<String>()
                                    // For each product, this collects its offer token and any
                                    // non-empty skuDetailsToken and doc id. Products after index 0
                                    // go into the additional lists. For example, with one product
                                    // the offer list has one token, and additionalSkus stays empty
                                    // and is left out of the bundle.
                                    for (i in 0 until productParamsList.size) {
                                        val params = productParamsList[i] as ProductParams
                                        val item = params.product
                                        if (!item.skuDetailsToken.isEmpty()) {
                                            skuDetailsTokens.add(item.skuDetailsToken)
                                        }
                                        offerTokens.add(params.offerToken)
                                        val docId = item.serializedDocId
                                        if (!TextUtils.isEmpty(docId)) {
                                            serializedDocIds.add(docId)
                                        }
                                        if (i > 0) {
                                            additionalSkus.add((productParamsList[i] as ProductParams).product.productId)
                                            additionalSkuTypes.add((productParamsList[i] as ProductParams).product.productType)
                                        }
                                    }
                                    // The offer-token list is always added in this branch. That
                                    // makes the check just below depend only on
                                    // supportsOfferTokens.
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                    }
                                }
                                // Since this branch always adds SKU_OFFER_ID_TOKEN_LIST, a client
                                // without offer-token support stops here with
                                // OFFER_TOKEN_NOT_SUPPORTED.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.supportsOfferTokens) {
                                    return@launch BillingResponses.OFFER_TOKEN_NOT_SUPPORTED
                                }
                                val hasSkuPackage: Boolean
                                // This is the package name of the first product. When set, it is
                                // sent as skuPackageName and counts towards choosing request
                                // version 15.
                                if (!TextUtils.isEmpty(product.json.optString("packageName"))) {
                                    bundle.putString("skuPackageName", product.json.optString("packageName"))
                                    hasSkuPackage = true
                                } else {
                                    hasSkuPackage = false
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null)
                                }
                                // The proxy package comes from the activity's launching intent. A
                                // null intent is only logged and does not stop the purchase.
                                val intent = activity.intent
                                if (intent == null) {
                                    BillingLogger.warn("BillingClient", "Activity's intent is null.")
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                    bundle.putString("proxyPackage", proxyPackage)
                                    // A proxy package that is not installed is still reported,
                                    // with a fixed placeholder version string instead of the
                                    // lookup failing.
                                    try {
                                        bundle.putString(
                                            "proxyPackageVersion",
                                            billingClient.context.packageManager
                                                .getPackageInfo(proxyPackage!!, 0).versionName
                                        )
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        bundle.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                // The first condition that matches picks the version. The check at
                                // the supportsProductDetails guard already ended the flow for
                                // clients without ProductDetails support while the list is
                                // non-empty, so this flow always reaches 17.
                                val requestVersion =
                                    if (billingClient.supportsProductDetails && !productParamsList.isEmpty()) 17
                                    else if (billingClient.supportsPackageName && hasSkuPackage) 15
                                    else if (billingClient.supportsPendingPurchases) 9
                                    else 6
                                callable = BuyIntentCallable(
                                    billingClient, requestVersion, productId, productType, flowParams, bundle
                                )
                            } else {
                                callable = LegacyBuyIntentCallable(billingClient, productId, productType, 0)
                            }

                            // The task is submitted with a 5000 ms limit. The get below also waits
                            // at most 5000 ms, so a slow service surfaces as a TimeoutException.
                            val future = billingClient.submit(callable, 5000L, null, handler)
                            try {
                                val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                val code = BillingLogger.responseCode(response, "BillingClient")
                                val message = BillingLogger.debugMessage(response, "BillingClient")
                                if (code != 0) {
                                    BillingLogger.warn("BillingClient", "Unable to buy item, Error response code: $code")
                                    val builder = BillingStatus.newBuilder()
                                    builder.code = code
                                    builder.message = message
                                    return@launch builder.build()
                                }
                                // With code 0, the Bundle is expected to hold BUY_INTENT.
                                // ProxyBillingActivity is started with that PendingIntent as an
                                // extra.
                                val intent = Intent(activity, ProxyBillingActivity::class.java)
                                intent.putExtra(
                                    "BUY_INTENT",
                                    response!!.getParcelable<Parcelable>("BUY_INTENT") as PendingIntent?
                                )
                                activity.startActivity(intent)
                            } catch (e: TimeoutException) {
                                BillingLogger.error(
                                    "BillingClient",
                                    "Time out while launching billing flow. Try to reconnect",
                                    e
                                )
                                return@launch BillingResponses.SERVICE_TIMEOUT
                            } catch (e: CancellationException) {
                                BillingLogger.error(
                                    "BillingClient",
                                    "Time out while launching billing flow. Try to reconnect",
                                    e
                                )
                                return@launch BillingResponses.SERVICE_TIMEOUT
                            } catch (e: Exception) {
                                BillingLogger.error(
                                    "BillingClient",
                                    "Exception while launching billing flow. Try to reconnect",
                                    e
                                )
                                return@launch BillingResponses.SERVICE_DISCONNECTED
                            }
                            // This is reached only after startActivity succeeds. It stops the
                            // handler post below, since the proxy activity takes over reporting.
                            notifyListener = false
                            BillingResponses.OK
                        }
                        // Posting happens only after an early return or a failure, and only when
                        // the current thread's interrupt flag was not set. Thread.interrupted also
                        // clears that flag.
                        if (notifyListener && !Thread.interrupted()) {
                            handler.post(j_2(billingClient, result, 12))
                        }
                    }
                    // result stays null when the app has no billing client, so the log then shows
                    // null for both the message and the code.
                    val code = result?.code
                    Log.d(app.logTag, "purchaseBillingResult, Message: $result, code: $code")
                }
            }
            else -> {
                // Any mode other than 0 just closes the remove-ads screen.
                activity.finish()
            }
        }
    }
}
