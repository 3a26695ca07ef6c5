package com.quavivia.activities

import android.os.Bundle
import app.ui.callbacks.BackgroundImageTarget
import base.BaseActivity
import com.free.indeed.vpn.databinding.ActivitySpeedTestBinding
import com.bumptech.glide.Glide
import com.free.indeed.vpn.R

/** The speed test screen: its layout and background (App shows app-open ads over it). */
class SpeedTestActivity : BaseActivity() {
    lateinit var binding: ActivitySpeedTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Glide.with(this)
            .load(R.drawable.bg__3)
            .into(BackgroundImageTarget(this, 3))
    }
}
