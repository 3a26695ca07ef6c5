/*
 * Loads, hands out and shows Google Mobile Ads interstitial and native ads from a set of shared
 * AdConfig slots kept on one singleton. Each load method works only after adsInitialized holds
 * true and the slot is enabled. It marks the slot as requested and counts the attempt in
 * retryCount before starting an asynchronous request, whose result comes back through listener
 * objects; the interstitial loader also sets isRandom. The getters pick, in a fixed
 * primary-then-secondary order, a slot that holds an ad and whose isRandom is false.
 * populateNativeAdView binds a chosen native ad into a layout inflated inside a container.
 */
package app.ads

import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData as y_2

import com.free.indeed.vpn.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.aq
import com.google.android.gms.internal.ads.dl
import com.google.android.gms.internal.ads.xm
import com.google.android.gms.internal.ads.yr

import app.ui.callbacks.AdLoadCallback

import state.AdSettings

import com.google.android.gms.ads.interstitial.InterstitialAd as a_2

import com.google.android.gms.ads.nativead.NativeAd as c_2

import n4.d_2

import f9.b_2

import java.util.ArrayList

import u4.d0_2
import u4.k2_2
import u4.l2_2
import u4.n_2
import u4.u2_2
import u4.v2_2
import u4.x1_2
import u4.i_2

import w4.b0_2

import z2.l_2

object AdManager {
    private const val TAG = "AdManager"

    @JvmField
    var retryLimit = 5

    /**
     * Interstitial slots that getInterstitialAd reads with !!, primary before secondary; both must
     * be assigned before adsInitialized turns true, or that getter throws.
     */
    @JvmField
    var interstitialAdPrimary: AdConfig? = null
    @JvmField
    var interstitialAdSecondary: AdConfig? = null

    /**
     * Native slots that getNativeAd reads with !! in the order primary, secondary, nativeAdList;
     * all three must be assigned before adsInitialized turns true. The ad in nativeAdList may be
     * one native ad or an ArrayList of them.
     */
    @JvmField
    var nativeAdPrimary: AdConfig? = null
    @JvmField
    var nativeAdSecondary: AdConfig? = null
    @JvmField
    var nativeAdList: AdConfig? = null
    @JvmField
    var appOpenAd: AdConfig? = null
    @JvmField
    var dialogScreenAd: AdConfig? = null

    /**
     * Live flag that gates every load and get in this object; it starts false, and only an exact
     * true counts, so a null value behaves as not initialized.
     */
    @JvmField
    val adsInitialized = y_2(false)

    /**
     * Coba load interstitial ad.
     *
     * @param context Activity context.
     * @param callback optional callback dari interstitial callback.
     * @param adName nama ad untuk log.
     * @param isSessionRep diteruskan ke callback load interstitial.
     */
    @JvmStatic
    fun loadInterstitialAd(
        context: Context,
        callback: InterstitialAdListener?,
        adInfo: AdConfig,
        adName: String,
        isSessionRep: Boolean
    ) {
        // Logged before the gate, so a call that is skipped still records the state that caused
        // the skip.
        Log.d(
            TAG,
            "initializing interstitial ads $adName is admanager initialized ${adsInitialized.value}, ad enabled ${adInfo.enabled}, is ad requested: ${adInfo.isRequested}, failed retry count: ${adInfo.retryCount}"
        )

        // The isRequested guard stops a second call from starting a duplicate request for the same
        // slot; when any condition fails, the method does nothing and no callback fires.
        if (adsInitialized.value == true && adInfo.enabled && !adInfo.isRequested) {
            Log.d(TAG, "Loading $adName interstitial ads")
            val adReq = AdRequest.Builder().build()
            // The state is updated before the load call, so getInterstitialAd, called just after,
            // already sees isRandom as true and skips this slot. For example, loading the primary
            // slot while the secondary holds an ad with isRandom false hands the secondary's ad to
            // the callback at once.
            adInfo.isRequested = true
            adInfo.retryCount++
            adInfo.isRandom = true
            a_2.a(
                context,
                adInfo.adUnitId,
                adReq,
                InterstitialLoadListener(context, callback, adInfo, adName, isSessionRep)
            )

            // Delivers synchronously any ad already held by another qualifying slot; the callback
            // must also implement AdLoadCallback, because it is cast without a check.
            getInterstitialAd()?.let { interstitialAd ->
                if (callback != null) {
                    (callback as AdLoadCallback).onInterstitialAdLoaded(interstitialAd)
                }
            }
        }
    }

    @JvmStatic
    fun loadNativeAd(
        context: Context,
        callback: AdLoadCallback,
        adInfo: AdConfig,
        adName: String
    ) {
        // Unlike the interstitial loader, this method still runs when the slot is already
        // requested; in that case it hands out a held ad instead of loading.
        if (adsInitialized.value == true && adInfo.enabled) {
            Log.d(
                TAG,
                "$adName has requested ${adInfo.isRequested}, failed retry count ${adInfo.retryCount}"
            )
            if (!adInfo.isRequested) {
                // Video options with the video starting muted.
                val videoOptionsBuilder = l_2(1)
                videoOptionsBuilder.a = true
                val videoOptions = l_2(videoOptionsBuilder)

                val adLoaderFactory = n_2.f.b
                // Each builder step below sits in its own try, so a RemoteException from one step
                // is logged and the remaining steps still run.
                val builder = i_2(adLoaderFactory, context, adInfo.adUnitId, aq()).d(context, false) as d0_2

                val nativeAdListener = NativeAdLoadedListener(adInfo, callback, adName, 7)
                try {
                    builder.c1(xm(1, nativeAdListener))
                } catch (e: RemoteException) {
                    b0_2.k("Failed to add google native ad listener", e)
                }

                val adListener = NativeAdFailureListener(context, callback, adInfo, adName)
                try {
                    builder.v0(v2_2(adListener))
                } catch (e: RemoteException) {
                    b0_2.k("Failed to set AdListener.", e)
                }

                try {
                    builder.M0(dl(4, false, -1, false, 1, u2_2(videoOptions), false, 0))
                } catch (e: RemoteException) {
                    b0_2.k("Failed to specify native ad options", e)
                }

                // If building fails, a loader is still created from a fallback, so the load call
                // below always has an object to work on.
                val adLoader = try {
                    d_2(context, builder.b())
                } catch (e: RemoteException) {
                    b0_2.h("Failed to build AdLoader.", e)
                    d_2(context, k2_2(l2_2()))
                }

                // The slot is marked as requested and the attempt is counted before the load
                // starts, so a repeat call during the request goes to the else branch.
                adInfo.isRequested = true
                adInfo.retryCount += 1

                val adRequest: x1_2 = AdRequest.Builder().build().a
                try {
                    adLoader.b.t2(b_2.m(adLoader.a, adRequest), 1)
                } catch (e: RemoteException) {
                    b0_2.h("Failed to load ads.", e)
                }
            } else {
                // While the slot holds no ad yet, no callback fires from this branch. When
                // isRandom is true, an ad from getNativeAd is preferred and the slot's own ad is
                // the fallback; when it is false, the slot's own ad is delivered directly.
                adInfo.ad?.let {
                    val ad = if (adInfo.isRandom) {
                        getNativeAd() ?: it as c_2
                    } else {
                        it as c_2
                    }
                    callback.onNativeAdLoaded(ad)
                }
            }
        }
    }

    @JvmStatic
    fun populateNativeAdView(
        containerView: FrameLayout,
        resource: Int,
        ad: c_2?
    ) {
        // A null ad leaves the container untouched.
        ad?.let {
            (AdSettings.adsRemoved.value == true).run {
                // When ads are removed, the container is neither shown nor changed.
                if (this) {
                    return@run
                }
                val inflater = containerView.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                // Inflating with a null root returns the layout's own root view, which must be a
                // NativeAdView, or the cast throws.
                val adView = inflater.inflate(
                    resource,
                    null
                ) as NativeAdView

                containerView.visibility = View.VISIBLE
                (AdSettings.adsRemoved.value == true).run {
                    // This second adsRemoved check skips only the asset binding; the inflated view
                    // is still placed into the container below.
                    if (this) {
                        return@run
                    }

                    // Any exception during binding is printed and swallowed, and the view is still
                    // added to the container afterwards.
                    try {
                        // Set the media view. Media content will be automatically populated in the media view once adView.setNativeAd() is called.
                        adView.mediaView = adView.findViewById(R.id.ad_media)

                        // Set other ad assets.
                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                        adView.iconView = adView.findViewById(R.id.ad_app_icon)
                        adView.bodyView = adView.findViewById(R.id.ad_body)

                        // Crop the media content to fill the media view.
                        val mediaView = adView.mediaView
                        mediaView?.apply {
                            setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        }

                        // Set the headline if the ad has one.
                        if (ad.c() != null) {
                            (adView.headlineView as TextView).text = ad.c()
                        }

                        // Show the call to action if the ad has one, otherwise hide it.
                        if (ad.b() != null) {
                            adView.callToActionView?.visibility = View.VISIBLE
                            (adView.callToActionView as TextView).text = ad.b()
                        } else {
                            adView.callToActionView?.visibility = View.GONE
                        }

                        // Show the icon if the ad has one.
                        if ((it as yr).c != null) {
                            if (adView.iconView != null) {
                                adView.iconView!!.visibility = View.VISIBLE
                            }
                            (adView.iconView as ImageView).setImageDrawable((it as yr).c?.b)
                        }

                        // Hide the star rating view when the ad has no star rating.
                        if (ad.d() == null) {
                            // The star rating view is only ever hidden here; it is never shown or
                            // filled.
                            adView.starRatingView?.visibility = View.GONE
                        }

                        // Show the body if the ad has one, otherwise keep its space but hide it.
                        if (ad.a() == null) {
                            adView.bodyView?.visibility = View.INVISIBLE
                        } else {
                            (adView.bodyView as TextView).text = ad.a()
                            adView.bodyView?.visibility = View.VISIBLE
                        }

                        // Called last, after every asset view has been assigned on adView.
                        adView.setNativeAd(ad)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Clearing first leaves the container holding exactly this one ad view, replacing
                // any earlier ad.
                containerView.removeAllViews()
                containerView.addView(adView)
            }
        }
    }

    /**
     * Mendapatkan interstitial ad yang tersedia dari primary atau secondary.
     *
     * @return null jika tidak ada interstitial ad tersedia.
     */
    @JvmStatic
    fun getInterstitialAd(): a_2? {
        // Returns null until adsInitialized holds true, without touching the slots.
        return if (adsInitialized.value != true) {
            Log.d(TAG, "Random interstitial ad returning null")
            null
        } else {
            // A slot qualifies only when it holds an ad and its isRandom is false. The primary
            // wins when both qualify: with both loaded and neither marked, the primary's ad is
            // returned.
            if ((interstitialAdPrimary!!.ad != null) && !interstitialAdPrimary!!.isRandom) {
                Log.d(TAG, "Random interstitial ad returning ${interstitialAdPrimary!!.ad}")
                interstitialAdPrimary!!.ad as a_2
            } else if ((interstitialAdSecondary!!.ad != null) && !interstitialAdSecondary!!.isRandom) {
                Log.d(TAG, "Random interstitial ad returning ${interstitialAdSecondary!!.ad}")
                interstitialAdSecondary!!.ad as a_2
            } else {
                Log.d(TAG, "Random interstitial ad returning null")
                null
            }
        }
    }

    /**
     * Mendapatkan native ad yang tersedia dari primary, secondary, atau [nativeAdList].
     *
     * @return null jika tidak ada native ad tersedia.
     */
    @JvmStatic
    fun getNativeAd(): c_2? {
        // Uses the same gate and qualifying rule as getInterstitialAd, with nativeAdList tried
        // third.
        return if (adsInitialized.value != true) {
            Log.d(TAG, "Random native ad returning null")
            null
        } else {
            if ((nativeAdPrimary!!.ad != null) && !nativeAdPrimary!!.isRandom) {
                Log.d(TAG, "Random native ad returning ${nativeAdPrimary!!.ad}")
                nativeAdPrimary!!.ad as c_2?
            } else if ((nativeAdSecondary!!.ad != null) && !nativeAdSecondary!!.isRandom) {
                Log.d(TAG, "Random native ad returning ${nativeAdSecondary!!.ad}")
                nativeAdSecondary!!.ad as c_2?
            } else if (nativeAdList!!.ad != null && !nativeAdList!!.isRandom) {
                val ads = nativeAdList!!.ad
                // A single native ad stored in the list slot is returned as it is.
                if (ads == null || ads is c_2) {
                    nativeAdList!!.ad as c_2?
                } else {
                    // The slot holds a list of native ads; the last one is returned.
                    val lastAds = nativeAdList!!.ad as ArrayList<c_2>
                    Log.d(TAG, "Random native ad returning ${lastAds[lastAds.size - 1]}")
                    // For a list of three ads, index 3 - 1 = 2 is used, so the last element is
                    // returned.
                    lastAds[lastAds.size - 1]
                }
            } else {
                Log.d(TAG, "Random native ad returning null")
                null
            }
        }
    }
}
