package com.quavivia.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ads.AdManager
import app.ui.callbacks.AdLoadCallback
import app.ui.callbacks.BackgroundImageTarget
import app.ui.callbacks.LiveDataObserver
import app.ui.callbacks.SplashRunnable
import base.BaseActivity
import com.bumptech.glide.Glide
import com.free.indeed.vpn.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.quavivia.application.App
import com.free.indeed.vpn.databinding.ActivitySplashBinding
import state.AdSettings

/**
 * The launcher screen. It asks for the splash interstitial once the ads SDK is initialised, and after the
 * splash time (remote key splash_screen_time, kept in App.splashScreenTime) SplashRunnable opens the next screen.
 */
class SplashScreen : BaseActivity() {
    @JvmField
    val TAG: String = SplashScreen::class.java.simpleName

    lateinit var binding: ActivitySplashBinding

    /** The loaded splash interstitial (set by AdLoadCallback), shown by SplashRunnable. */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Glide.with(this)
            .load(R.drawable.bg__3)
            .into(BackgroundImageTarget(this, 4))

        AdManager.adsInitialized.observe(this, LiveDataObserver({ initialized ->
            val adConfig = AdManager.interstitialAdPrimary
            if (initialized == true && adConfig != null && AdSettings.adsRemoved.value != true) {
                AdManager.loadInterstitialAd(this, AdLoadCallback(this, 1), adConfig, "splash screen", false)
            }
        }, 4))

        Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 0), App.splashScreenTime)
    }

    companion object {
        /** Read by SplashRunnable and LiveDataObserver as a companion access; it carries no value of its own. */
        const val requestCode = 0
        const val screenState = 0
    }
}
