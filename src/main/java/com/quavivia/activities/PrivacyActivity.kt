package com.quavivia.activities

import android.os.Bundle
import app.ui.callbacks.BackgroundImageTarget
import app.ui.callbacks.LiveDataObserver
import app.ui.callbacks.PrivacyClickListener
import app.ui.callbacks.PrivacyPolicyObserver
import base.BaseActivity
import com.bumptech.glide.Glide
import com.free.indeed.vpn.R
import com.free.indeed.vpn.databinding.ActivityPrivacyBinding
import state.AdSettings

/**
 * The first-launch privacy-policy consent screen: tick the box and accept to go on to MainActivity.
 * A small native ad is shown below while ads are not removed.
 */
class PrivacyActivity : BaseActivity() {
    @JvmField
    val TAG: String = PrivacyActivity::class.java.simpleName

    lateinit var binding: ActivityPrivacyBinding

    /** Accept presses with the box unticked; PrivacyClickListener ticks the box from the third on. */
    @JvmField
    var rejectCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Glide.with(this)
            .load(R.drawable.bg__3)
            .into(BackgroundImageTarget(this, 1))

        binding.privacyCheckBox.setOnClickListener(PrivacyClickListener(this, 0))
        binding.acceptButton.setOnClickListener(PrivacyClickListener(this, 1))

        AdSettings.adsRemoved.observe(this, LiveDataObserver(PrivacyPolicyObserver(this, 1), 2))
    }

    companion object {
        /** Read by the callbacks as a companion access; it carries no value of its own. */
        const val requestCode = 0
        const val screenState = 0
    }
}
