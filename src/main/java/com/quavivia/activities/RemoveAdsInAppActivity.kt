/*
 * Shows a screen offering an ad-removal subscription and starts a query for its product details.
 * onCreate builds the view binding by hand, sets the background and titles, and hides the plan
 * list behind a spinner. It then asks the application's billing client about the one product whose
 * ID the App holds. Every outcome, including a disconnected or unsupported client, goes to a
 * ProductDetailsCallback that forwards results to a RemoveAdsFunction bound to this activity.
 * onResume stores this activity in AdSettings.currentActivity through a WeakReference, so that
 * holder does not keep a finished activity alive.
 */
package com.quavivia.activities

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.e_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.free.indeed.vpn.R
import com.free.indeed.vpn.databinding.ActivityRemoveAdsInAppBinding
import com.quavivia.application.App
import base.BaseActivity
import state.AdSettings
import query.QueryParams
import details.ProductDetailsCallback
import params.ParamsBuilder
import billing.BillingListener
import billing.BillingResults
import billing.Product
import billing.ProductBuilder
import billing.ProductDetailsTask
import billing.PurchaseListener
import html.HtmlText
import billingutil.BillingLog
import billingutil.ListCopies
import app.ui.callbacks.BackgroundImageTarget
import app.ui.callbacks.RemoveAdsClickListener
import app.ui.callbacks.RemoveAdsFunction
import app.adapters.SubscriptionOfferAdapter
import java.lang.ref.WeakReference

class RemoveAdsInAppActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRemoveAdsInAppBinding

    @JvmField
    var subscriptionHelper: SubscriptionOfferAdapter?= null
    @JvmField
    var purchaseListener: PurchaseListener?= null

    @JvmField
    var billingListener: BillingListener ?= null


    // on activity created
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init and set view binding
        val view = layoutInflater.inflate(R.layout.activity_remove_ads_in_app, null, false)
        // Builds an exception that names the missing view's resource entry, so a layout missing
        // any required ID fails at once with a readable message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val backBtn = view.findViewById<View>(R.id.backBtn) as ImageView? ?: throw missingView(R.id.backBtn)
        val loadingPlans = view.findViewById<View>(R.id.loadingPlans) as ProgressBar? ?: throw missingView(R.id.loadingPlans)
        val pageSubTitle = view.findViewById<View>(R.id.pageSubTitle) as TextView? ?: throw missingView(R.id.pageSubTitle)
        val pageTitle = view.findViewById<View>(R.id.pageTitle) as TextView? ?: throw missingView(R.id.pageTitle)
        // The root view is passed twice to the binding: once as its root and once as the
        // rootLayout field.
        val rootLayout = view as ConstraintLayout
        val planInfo = view.findViewById<View>(R.id.planInfo) as TextView? ?: throw missingView(R.id.planInfo)
        val productFeatureLayout = view.findViewById<View>(R.id.productFeatureLayout) as LinearLayout?
            ?: throw missingView(R.id.productFeatureLayout)
        val subscribeBtn = view.findViewById<View>(R.id.subscribeBtn) as Button? ?: throw missingView(R.id.subscribeBtn)
        val subscriptionPlan = view.findViewById<View>(R.id.subscriptionPlan) as RecyclerView?
            ?: throw missingView(R.id.subscriptionPlan)
        binding = ActivityRemoveAdsInAppBinding(
            rootLayout, backBtn, loadingPlans, pageSubTitle, pageTitle, rootLayout, planInfo,
            productFeatureLayout, subscribeBtn, subscriptionPlan
        )
        // The view passed here is the same inflated instance the binding holds, so binding fields
        // refer to views that are on screen.
        setContentView(rootLayout)

        // set background
        Glide.with(this@RemoveAdsInAppActivity)
            .asDrawable()
            .load(R.drawable.bg__3)
            .into(BackgroundImageTarget(this@RemoveAdsInAppActivity, 2))

        // set page title and subtitle
        binding.pageTitle.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ) {
            HtmlText.title()

        } else {
            Html.fromHtml("<font color=#ffffff><font-weight: bold>INDEED</font></font> <font color=#f7b33b>VPN</font>")
        }
        binding.pageSubTitle.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ) {
            HtmlText.subtitle()
        }else {
            Html.fromHtml("<font color=#ffffff><font-weight: bold>Subscribe Any Offer To</font></font> <font color=#f7b33b>Remove Ads</font>")

        }

        // set support layout for recyclerview
        binding.subscriptionPlan.layoutManager = GridLayoutManager(this@RemoveAdsInAppActivity, 1)

        // hide subscription plans.
        binding.subscriptionPlan.visibility = View.INVISIBLE

        // start loading plans
        binding.loadingPlans.visibility = View.VISIBLE

        // access application,
        val app = application as App

        // receives the loaded subscription products
        val onProductsLoaded = RemoveAdsFunction(0, this)

        // query the subscription product only when the billing client reports support
        val productId = app.adsRemoveId
        // With no product ID, or a feature check that is null or not 0, no query starts and the
        // spinner stays visible.
        if (productId != null) {
            val billingClient = app.billingClient
            val supportResult = billingClient?.featureSupportResult()
            val responseCode = supportResult?.responseCode
            Log.d(app.logTag, "Feature supported result, Message: $supportResult, code: $responseCode")
            if (supportResult != null && supportResult.responseCode == 0) {
                val paramsBuilder = ParamsBuilder(null)
                val productBuilder = ProductBuilder(0)
                productBuilder.productId = productId
                productBuilder.productType = "subs"
                val products = listOf(Product(productBuilder))
                if (products.isEmpty()) {
                    throw IllegalArgumentException("Product list cannot be empty.")
                }
                // Collects the distinct product types, skipping "play_pass_subs"; more than one
                // type throws. The single "subs" product here yields a set of size 1 and passes.
                val productTypes = HashSet<String>()
                for (product in products) {
                    if ("play_pass_subs" != product.productType) {
                        productTypes.add(product.productType)
                    }
                }
                if (productTypes.size > 1) {
                    throw IllegalArgumentException("All products should be of the same product type.")
                }
                // The params receive a copy of the list rather than the local list itself.
                paramsBuilder.productList = ListCopies.copyOf(products)
                val queryParams = QueryParams(paramsBuilder)
                val client = app.billingClient
                if (client != null) {
                    val callback = ProductDetailsCallback(app, productId, onProductsLoaded, 8)
                    // Each failure branch calls the callback at once with an empty list, so the
                    // loaded-products handler receives failures through the same path as a real
                    // response.
                    if (!client.isReady()) {
                        callback.onProductDetailsResponse(BillingResults.SERVICE_DISCONNECTED, ArrayList())
                    } else if (!client.productDetailsSupported) {
                        BillingLog.warn("BillingClient", "Querying product details is not supported.")
                        // If the task cannot be scheduled, executeAsync returns null; it is given
                        // a 30000 ms timeout and runs on the client's UI-thread handler.
                        callback.onProductDetailsResponse(BillingResults.FEATURE_NOT_SUPPORTED, ArrayList())
                    } else if (client.executeAsync(
                            ProductDetailsTask(client, queryParams, callback, 2),
                            30000L,
                            e_2(16, callback),
                            client.uiThreadHandler()
                        ) == null
                    ) {
                        // task could not be started: report the result matching the connection state
                        val result = if (client.connectionState != 0 && client.connectionState != 3) {
                            // Connection states 0 and 3 report SERVICE_DISCONNECTED; any other
                            // state reports SERVICE_ERROR. For example, a state of 2 yields
                            // SERVICE_ERROR.
                            BillingResults.SERVICE_ERROR
                        } else {
                            BillingResults.SERVICE_DISCONNECTED
                        }
                        callback.onProductDetailsResponse(result, ArrayList())
                    }
                }
            }
        }


        // Both buttons share one listener class, told apart by the integer: ZERO (0) for
        // subscribe, 1 for back.
        binding.subscribeBtn.setOnClickListener(
            RemoveAdsClickListener(
                this@RemoveAdsInAppActivity,
                RemoveAdsInAppActivity.ZERO
            )
        )

        binding.backBtn.setOnClickListener(
            RemoveAdsClickListener(
                this@RemoveAdsInAppActivity,
                1
            )
        )

    }

    // update activity reference
    override fun onResume() {
        // point to this activity
        AdSettings.currentActivity = WeakReference<Activity>(this@RemoveAdsInAppActivity)

        // super
        super.onResume()
    }

    companion object {
        /**
         * The integer the subscribe button's listener receives.
         */
        const val ZERO = 0
    }

}
