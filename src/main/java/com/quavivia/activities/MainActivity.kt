/*
 * Runs the main VPN screen. onCreate builds the country list, panels and click handlers. Each
 * onResume reuses a WireGuard backend and tunnel held by TunnelManager, restores the saved server
 * index, and shows the connected or disconnected look from the tunnel's state. connect asks for
 * VPN consent when needed; otherwise it builds a WireGuard config from the selected entry of
 * AdSettings.servers and hands it to a waiter on an IO coroutine. The connection timer starts on
 * resume while the tunnel is up and is cancelled on pause, while the static loadNativeAds fills ad
 * fields that the back-press and disconnect dialogs later display.
 */
package com.quavivia.activities

import app.ads.AdManager
import app.adapters.CountryListAdapter
import base.BaseActivity
import app.ui.callbacks.ActivityStopTask
import app.ui.callbacks.AdLoadCallback
import app.ui.callbacks.BackgroundImageTarget
import app.ui.callbacks.ConfirmClickListener
import app.ui.callbacks.TrafficTimer
import app.ui.callbacks.CountrySelectListener
import app.ui.callbacks.LiveDataObserver
import app.ui.callbacks.MainClickListener
import app.ui.callbacks.MainScreenObserver
import app.ui.callbacks.PanelStateHandler
import app.ui.callbacks.VpnConnectWaiter
import com.free.indeed.vpn.databinding.ActivityMainBinding
import listeners.PurchaseUpdateListener
import com.google.android.gms.ads.nativead.NativeAd as NativeAdItem
import state.AdSettings
import tunnel.TunnelManager
import tunnel.AppTunnel as VpnTunnel
import util.EnumUtils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.free.indeed.vpn.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Server list and ad state live in shared holders (AdSettings, AdManager, TunnelManager); this
 * activity keeps views, the chosen index, a timer and the ads it pulled for its dialogs and list.
 */
class MainActivity : BaseActivity() {

    /**
     * Used as the log tag here and by the companion's loadNativeAds through the activity
     * reference.
     */
    @JvmField val TAG = MainActivity::class.java.simpleName
    /**
     * Built once in onCreate and reused by every showDisconnectDialog call, so it must be set
     * before that method runs.
     */
    lateinit var dialogDisconnect: Dialog
    /**
     * Copied from TunnelManager in onResume; it stays null until a resume finds a non-empty server
     * list.
     */
    @JvmField var backend: GoBackend? = null
    /**
     * Gets the first server's country code in onCreate, and only while it is still null and
     * servers exist.
     */
    @JvmField var selectedCountryCode: String? = null
    lateinit var prefs: SharedPreferences
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var binding: ActivityMainBinding

    /**
     * Assigned only in onResume when servers exist; connect reads it, so calling connect before
     * such a resume throws an uninitialized-property error.
     */
    lateinit var tunnel: VpnTunnel
    /**
     * At most one timer runs: startTimer cancels any old one before making a new one, and onPause
     * cancels and clears it.
     */
    @JvmField var connectionTimer: CountDownTimer? = null

    /**
     * Ad shown in both the back-press and the disconnect dialog; it may still be null when a
     * dialog opens.
     */
    @JvmField var dialogNativeAd: NativeAdItem? = null
    /**
     * Set true each time a dialog shows dialogNativeAd, so the next loadNativeAds requests a
     * replacement instead of keeping the shown ad.
     */
    private var dialogNativeAdPending: Boolean = false

    /**
     * Ad kept for the country list; it is refreshed by loadNativeAds when null or when the pending
     * flag below is true.
     */
    @JvmField var countryNativeAd: NativeAdItem? = null
    /**
     * When true and an ad is already held, the next loadNativeAds reloads the country ad and
     * clears this flag.
     */
    @JvmField var countryNativeAdPending: Boolean = false

    /**
     * Index into AdSettings.servers, 0 by default, overwritten from prefs in onCreate and again in
     * every onResume.
     */
    @JvmField var selectedCountryIndex: Int = defaultSelection

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires; the consent result goes to PurchaseUpdateListener with
     * 18 and this activity.
     */
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PurchaseUpdateListener(18, this)
    )

    @SuppressLint("SuspiciousIndentation", "VisibleForTests")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Glide loads the background asynchronously and delivers it to BackgroundImageTarget
        // rather than straight into a view.
        Glide.with(this)
            .load(R.drawable.bg__3)
            .into(BackgroundImageTarget(this, 0))

        // One private prefs file, named by the app name string, holds the selected country and the
        // time key.
        prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)

        // The two-argument fromHtml overload exists only from API 24 (N), so older devices use the
        // single-argument form.
        binding.smartVPN.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color=#ffffff><font-weight: bold>INDEED</font></font> <font color=#f7b33b>VPN</font>",
                Html.FROM_HTML_MODE_LEGACY
            )

        } else
            Html.fromHtml("<font color=#ffffff><font-weight: bold>INDEED</font></font> <font color=#f7b33b>VPN</font>")


        binding.btnSelectLocation.setOnClickListener(
            MainClickListener(this, 0)
        )

        binding.slidingLayout.setFadeOnClickListener(
            MainClickListener(this, 1))

        // The panel starts collapsed; onBackPressed only collapses it when it is expanded or
        // anchored.
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.slidingLayout.addPanelSlideListener(PanelStateHandler(this))

        binding.selectedCountryPanel.setOnClickListener(
            MainClickListener(this, 2)
        )

        binding.navView.setNavigationItemSelectedListener(
            CountrySelectListener(this)
        )

        binding.startVpn.setOnClickListener(
            MainClickListener(this, 3)
        )

        binding.relativeLayout.setOnClickListener(
            MainClickListener(this, 4)
        )

        binding.drawer.setOnClickListener(
            MainClickListener(this, 5)
        )

        binding.pro.setOnClickListener(
            MainClickListener(this, 6)
        )

        // Read before the adapter is built so the adapter receives the saved index rather than the
        // default 0.
        selectedCountryIndex =
            prefs.getInt(
                getString(R.string.selected_country), defaultSelection
            )

        // Puts zero speeds and the connect label in place before onResume picks the real state.
        resetConnectionUi()
        // Runs on every layout pass: the selected-country panel is shown only while the list has a
        // non-zero height, so a list laid out at height 0 hides it.
        binding.countryListView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            setDragViewVisible(binding.countryListView.height != 0)
        })

        val servers = AdSettings.servers
        // With no servers no adapter is set and selectedCountryCode stays null; onResume likewise
        // skips tunnel setup.
        if (!servers.isEmpty()) {
            var adapter = CountryListAdapter(
                this,
                selectedCountryIndex,
                CountrySelectListener(this)
            )
            binding.countryListView.adapter = adapter
            if (selectedCountryCode == null) {
                selectedCountryCode = servers[0].peerData.countryCode
            }
        }


        // Unlike the back-press dialog, this one is created once, and its ad container is saved in
        // nativeAdsViewAlert for showDisconnectDialog.
        dialogDisconnect = Dialog(this)
        dialogDisconnect.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogDisconnect.setCancelable(true)
        dialogDisconnect.setContentView(R.layout.disconnect_vpn_layout)
        dialogDisconnect.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The cast throws if the layout lacks this id or the view is not a FrameLayout.
        nativeAdsViewAlert = dialogDisconnect.findViewById<View>(R.id.nativeAdsView) as FrameLayout
    }

    override fun onBackPressed() {
        val slidingLayout = binding.slidingLayout
        // An expanded or anchored panel consumes the back press by collapsing; any other panel
        // state goes on to the rate dialog.
        if (slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
            || slidingLayout.panelState == SlidingUpPanelLayout.PanelState.ANCHORED
        ) {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        } else {
            val title = getString(R.string.rate_us)
            val desc =
                getString(R.string.would_you_like_to_share_your_review_nwith_us_this_will_help_and_motivate_us_na_lot)
            val exitText = getString(R.string.exit)
            val rateText = getString(R.string.rate_us)
            // A new dialog is built on every back press that reaches this branch.
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.rate_us_layout)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val exitBtn = dialog.findViewById<Button>(R.id.exitBtn)
            val nativeAdsView = dialog.findViewById<FrameLayout>(R.id.nativeAdsView)
            val rateUsBtn = dialog.findViewById<Button>(R.id.rateUsBtn)
            val alertTitle = dialog.findViewById<TextView>(R.id.alertTitle)
            val alertDesc = dialog.findViewById<TextView>(R.id.alertDesc)
            val appIcon = dialog.findViewById<ImageView>(R.id.appIcon)

            // Set dialog values
            alertTitle.text = title
            alertDesc.text = desc
            exitBtn.text = exitText
            rateUsBtn.text = rateText

            if (title == getString(R.string.rate_us)) {
                // The !! throws if adsRemoved holds no value yet. It must be set before back
                // is pressed.
                if (!AdSettings.adsRemoved.value!!) {
                    // Marks the held dialog ad as used so loadNativeAds fetches a fresh one; the
                    // ad passed in may be null if none has loaded.
                    dialogNativeAdPending = true
                    AdManager.populateNativeAdView(
                        nativeAdsView,
                        R.layout.native_ad_layout,
                        dialogNativeAd
                    )
                    // The app icon is hidden when the ad path runs and shown when ads are removed.
                    appIcon.visibility = View.GONE
                } else {
                    appIcon.visibility = View.VISIBLE
                }
            } else {
                appIcon.visibility = View.VISIBLE
            }

            exitBtn.setOnClickListener(ConfirmClickListener(dialog, title, this))
            rateUsBtn.setOnClickListener(ConfirmClickListener(title, this, dialog))

            dialog.show()
            // Set width after dialog.show()
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }


    }

    override fun onResume() {
        // A weak reference lets the shared AdSettings holder point at this activity without
        // keeping it alive once destroyed.
        AdSettings.currentActivity = WeakReference(this)
        super.onResume()
        val servers = AdSettings.servers
        // The observer of an earlier resume is replaced, not joined by another.
        AdSettings.adsRemoved.removeObservers(this)
        // Observed with this activity as lifecycle owner, so LiveData stops delivering to it after
        // destruction.
        AdSettings.adsRemoved.observe(
            this, LiveDataObserver(
                MainScreenObserver(
                    this, 1
                ), 0
            )
        )
        if (!servers.isEmpty()) {
            // The backend is created once in the TunnelManager singleton and reused by later
            // activity instances.
            if (TunnelManager.getInstance().backend == null) {
                TunnelManager.getInstance().backend = GoBackend(this)
            }
            tunnel = TunnelManager.getInstance().tunnel
            backend = TunnelManager.getInstance().backend
            // Re-read so that a selection saved to prefs after onCreate is picked up.
            selectedCountryIndex =
                prefs.getInt(
                    getString(R.string.selected_country), defaultSelection
                )
            updateSelectedCountry()
            // backend was just taken from the singleton, which the check above filled, so the !!
            // holds. When the tunnel is UP the timer cancelled in onPause restarts; otherwise
            // showDisconnectedState overwrites the label updateSelectedCountry set.
            if (backend!!.getState(TunnelManager.getInstance().tunnel) == Tunnel.State.UP) {
                showConnectedState()
                startTimer()
            } else {
                resetConnectionUi()
                showDisconnectedState()
            }
        }
    }

    fun connect() {
        // Created before the consent check and passed to the waiter; when consent is needed it
        // goes unused.
        val stopTask = ActivityStopTask(this, 0)
        // VpnService.prepare returns an intent while the user has not granted VPN consent to this
        // app, and null once the app may start the VPN.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            vpnPermissionLauncher.launch(intent)
        } else {
            // Needs 0 <= selectedCountryIndex < servers.size; unlike updateSelectedCountry there
            // is no size check, so an out-of-range index throws.
            val selected: Int = selectedCountryIndex
            val interfaceConfig = Interface.Builder()
            val peerConfig = Peer.Builder()
            val configBuilder = Config.Builder()
            val servers = AdSettings.servers
            // The parse calls throw on malformed address, key or endpoint strings, and nothing in
            // connect catches them.
            interfaceConfig.addAddress(
                InetNetwork.parse(
                    servers[selected].interfaceData.address
                )
            )
            interfaceConfig.parsePrivateKey(servers[selected].interfaceData.privateKey)
            configBuilder.setInterface(interfaceConfig.build())
            // The config has exactly one peer, with one allowed-IP network and one endpoint, all
            // taken from the selected server record.
            peerConfig.addAllowedIp(
                InetNetwork.parse(
                    servers[selected].peerData.allowedIps
                )
            )
            peerConfig.setEndpoint(
                InetEndpoint.parse(
                    servers[selected].peerData.endpoint
                )
            )
            peerConfig.parsePublicKey(servers[selected].peerData.publicKey)
            configBuilder.addPeer(peerConfig.build())
            val config = configBuilder.build()
            val currentTunnel = tunnel
            // With no backend, nothing starts and the button animation is left unchanged.
            if (backend != null) {
                binding.startVpn.setAnimation(R.raw.connecting)
                binding.startVpn.playAnimation()
                val connectWaiter = VpnConnectWaiter(this, currentTunnel, config, stopTask)
                // The waiter runs on the IO dispatcher so bringing the tunnel up does not block
                // the main thread; this scope is not bound to the activity's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    connectWaiter.invoke()
                }
            }
        }
    }


    fun showConnectedState() {
        binding.timmerLayout.visibility = View.VISIBLE
        binding.downloadTxt.visibility = View.VISIBLE
        binding.download.visibility = View.VISIBLE
        binding.uploadTxt.visibility = View.VISIBLE
        binding.upload.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        val servers = AdSettings.servers
        // As in updateSelectedCountry, a stored index past the end of a shorter list keeps the label.
        if (servers.size > selectedCountryIndex) {
            binding.connectionStatusLabel.text =
                servers[selectedCountryIndex].peerData.countryName + " " + getString(R.string.connected)
        }
        // Any running animation on the status icon is stopped before the connected icon replaces
        // it.
        binding.connectionStatusIcon.clearAnimation()
        binding.connectionStatusIcon.setImageResource(R.drawable.ic_connected_icon)
        binding.startVpn.setAnimation(R.raw.connected)
        binding.startVpn.playAnimation()
    }


    fun startTimer() {
        // Cancelling first keeps two timers from ticking at the same time.
        connectionTimer?.cancel()
        connectionTimer = null
        prefs.getLong(getString(R.string.time_key), 0)
        connectionTimer = TrafficTimer(this)
        connectionTimer?.start()
    }

    private fun resetConnectionUi() {
        // Connection stats start at zero until TrafficTimer updates them.
        binding.download.text = "0 byte/sec"
        binding.upload.text = "0 byte/sec"

        binding.connectionStatusIcon.setImageResource(R.drawable.ic_browse_icon)
        binding.connectionStatusIcon.clearAnimation()
        binding.connectionStatusLabel.text = getString(R.string.connect)
        AnimationUtils.loadAnimation(applicationContext, R.anim.blink)
    }
    @SuppressLint("VisibleForTests")
    fun setDragViewVisible(z: Boolean) {
        val view: View
        var i = 0
        if (z) {
            view = binding.selectedCountryPanel
        } else {
            view = binding.selectedCountryPanel
            i = 8
        }
        view.visibility = i
    }

    @SuppressLint("VisibleForTests")
    fun showDisconnectedState() {
        // Hides the same six traffic views that showConnectedState shows.
        binding.timmerLayout.visibility = View.GONE
        binding.downloadTxt.visibility = View.GONE
        binding.download.visibility = View.GONE
        binding.uploadTxt.visibility = View.GONE
        binding.upload.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.connectionStatusLabel.text = getString(R.string.connect)
        binding.connectionStatusIcon.clearAnimation()
        binding.connectionStatusIcon.setImageResource(R.drawable.ic_browse_icon)
        binding.startVpn.setAnimation(R.raw.tap_to_connect)
        binding.startVpn.playAnimation()
    }

    /**
     * key is a MessageDigest algorithm name. The method hashes the first signing certificate of
     * the fixed package and returns lowercase hex pairs joined by colons, e.g. bytes 0x0A, 0xFF
     * give "0a:ff".
     */
    fun getFingerprint(key: String): String {
        var stringValue: String = ""
        try {
            val info: PackageInfo = packageManager.getPackageInfo(
                "com.free.indeed.vpn", PackageManager.GET_SIGNATURES
            )
            val signatures = info.signatures
            // With no signatures, or on any caught exception, the method falls through and returns
            // stringValue.
            if (signatures.size > 0) {
                val signature: Signature = signatures[0]
                val messageDigest = MessageDigest.getInstance(key)
                messageDigest.update(signature.toByteArray())
                val digest = messageDigest.digest()
                val stringBuilder = StringBuilder()
                for (i in digest.indices) {
                    if (i != 0) stringBuilder.append(":")
                    // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes "ff"
                    // instead of "ffffffff".
                    val convert = Integer.toHexString(digest[i].toInt() and 0xFF)
                    // A single hex digit gets a leading zero, so 10 becomes "0a" and every byte
                    // gives two characters.
                    if (convert.length == 1) stringBuilder.append("0")
                    stringBuilder.append(convert)
                }
                return stringBuilder.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }
        return stringValue
    }

    fun updateSelectedCountry() {
        val servers = AdSettings.servers
        // The size check skips all updates when the stored index lies past the list's end.
        if (servers.size > selectedCountryIndex) {
            val glide = Glide.with(this)
            // The pattern comes from the system property vpn.flags.url if set, else the built-in
            // one; %s gets the upper-cased country code, so "de" becomes "DE".
            val flagUrl = String.format(
                System.getProperty("vpn.flags.url", "https://flagsapi.com/%s/shiny/64.png"),
                servers[selectedCountryIndex].peerData.countryCode.uppercase()
            )
            glide.asDrawable()
                .load(flagUrl)
                .centerCrop()
                .circleCrop()
                .into(binding.selectedCountryFlag)
            binding.selectedCountryName.text = servers[selectedCountryIndex].peerData.countryName
            binding.connectionStatusLabel.text =
                servers[selectedCountryIndex].peerData.countryName + " " + getString(R.string.connected)
            binding.connectionStatusIcon.setImageResource(R.drawable.ic_connected_icon)
            binding.countryCity.text = servers[selectedCountryIndex].peerData.city
        }
    }


    /**
     * Fills the one reused disconnect dialog; the same views are looked up and overwritten on each
     * call.
     */
    fun showDisconnectDialog(
        title: String,
        desc: String,
        exitText: String,
        rateText: String
    ) {
        val exitBtn = dialogDisconnect.findViewById<Button>(R.id.exitBtn)
        val rateUsBtn = dialogDisconnect.findViewById<Button>(R.id.rateUsBtn)
        val alertTitle = dialogDisconnect.findViewById<TextView>(R.id.alertTitle)
        val alertDesc = dialogDisconnect.findViewById<TextView>(R.id.alertDesc)
        val appIcon = dialogDisconnect.findViewById<ImageView>(R.id.appIcon)

        // Set dialog values
        alertTitle.text = title
        alertDesc.text = desc
        exitBtn.text = exitText
        rateUsBtn.text = rateText

        // Only the disconnect title shows a dialog ad; any other title shows the app icon.
        if (title == getString(R.string.disconnect)) {
            // Same as the back-press dialog: the !! needs adsRemoved to hold a value, and the
            // pending flag triggers a fresh dialog ad on the next load.
            if (!AdSettings.adsRemoved.value!!) {
                Log.d(this@MainActivity.TAG, "Showing dialog native ads.")
                dialogNativeAdPending = true
                AdManager.populateNativeAdView(
                    nativeAdsViewAlert,
                    R.layout.native_ad_layout,
                    dialogNativeAd
                )
                appIcon.visibility = View.GONE
            } else {
                appIcon.visibility = View.VISIBLE
            }
        } else {
            appIcon.visibility = View.VISIBLE
        }

        // Listeners are set again on every show, replacing those from the previous call.
        exitBtn.setOnClickListener(
            MainClickListener(this, 7)
        )

        rateUsBtn.setOnClickListener(
            MainClickListener(this, 8)
        )


        dialogDisconnect.show()
        // Set width after dialog.show()
        dialogDisconnect.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onPause() {
        super.onPause()
        // Any exception from cancel is swallowed, and the field is cleared either way, so onResume
        // can start a new timer.
        if (connectionTimer != null) {
            try {
                connectionTimer!!.cancel()
            } catch (_: Exception) {
            }
            connectionTimer = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the consent launcher registered in the field initializer.
        vpnPermissionLauncher.unregister()
    }

    /**
     * Verification success takes no action here.
     */
    fun onVPNVerificationSuccess(username: String, password: String) {
    }

    fun onVPNVerificationFailed() {
         // The toast depends on what EnumUtils.ordinal(1) returns: 0 shows the not-verified
         // message and 1 the waiting message, while any other value shows nothing.
         when (EnumUtils.ordinal(1)) {
            0 -> {
                Toast.makeText(
                    this,
                    getString(R.string.app_not_verified_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }

            1 -> {
                Toast.makeText(
                    this,
                    getString(R.string.app_wait_verifying_app),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Tries the store app's market URI first; if no app handles it, ActivityNotFoundException
     * leads to the web store page, and that second start is not guarded.
     */
    fun openStoreListing() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=".plus(packageName))
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=".plus(
                            packageName
                        )
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Index of the first server, used when no selection is saved.
         */
        const val defaultSelection = 0

        /**
         * Always dismisses the dialog; unless the title is "Alert", it then runs the base back
         * behaviour, skipping this class's override, which would only reopen the rate dialog.
         */
        @JvmStatic fun dismissRateDialog(
            dialog: Dialog, activity: MainActivity,
            title: String
        ) {
            dialog.dismiss()
            if (title != "Alert") activity.superOnBackPressed()
        }

        /**
         * Throws if any AdManager ad slot used below is null, because each is read with !!.
         */
        @JvmStatic fun loadNativeAds(activity: MainActivity) {
            // Runs only while ads are not removed, and throws if adsRemoved has no value yet.
            // The pro button is shown only in this case.
            if (!AdSettings.adsRemoved.value!!) {
                // The pro button is made visible only on this path.
                activity.binding.pro.visibility = View.VISIBLE
                Log.d(
                    activity.TAG,
                    "Vpn screen native ads is enabled " + AdManager.nativeAdSecondary!!.enabled
                )

                // getNativeAd is called right after the load request; whatever it returns at that
                // moment is shown, and a null leaves the ad view as it was.
                if (AdManager.nativeAdSecondary!!.enabled) {
                    Log.d(
                        activity.TAG,
                        "Vpn screen native ads " + AdManager.nativeAdSecondary!!.ad
                    )
                    Log.d(activity.TAG, "Vpn screen native ad requesting to load")
                    AdManager.loadNativeAd(
                        activity,
                        AdLoadCallback(activity, 0),
                        AdManager.nativeAdSecondary!!,
                        "vpn main screen"
                    )
                    Log.d(activity.TAG, "Getting random native ads for vpn screen")
                    val nativeAd: NativeAdItem? = AdManager.getNativeAd()
                    if (nativeAd != null) {
                        Log.d(activity.TAG, "Random native ads found for vpn screen")
                        // Native ad found, show it in your UI

                        Log.d(activity.TAG, "Showing vpn screen native ads")
                        AdManager.populateNativeAdView(
                            activity.binding.nativeAdsView,
                            R.layout.native_ad_layout,
                            nativeAd
                        )
                    }
                }

                // && binds tighter than ||: a reload happens when the slot is enabled and no ad is
                // held, or when an ad is held and pending, e.g. held ad plus pending=true reloads
                // even if the slot is disabled.
                if (AdManager.dialogScreenAd!!.enabled && activity.dialogNativeAd == null
                    || activity.dialogNativeAd != null && activity.dialogNativeAdPending
                ) {
                    Log.d(activity.TAG, "Vpn screen dialog native ads " + AdManager.dialogScreenAd!!.ad)
                    Log.d(activity.TAG, "Vpn screen dialog native ad requesting to load")
                    // Clearing the flag before the request means later calls keep the current ad
                    // until a dialog shows it again.
                    activity.dialogNativeAdPending = false
                    AdManager.loadNativeAd(
                        activity,
                        AdLoadCallback(activity, 1),
                        AdManager.dialogScreenAd!!,
                        "vpn main screen dialog native"
                    )
                    Log.d(activity.TAG, "Getting random dialog native ads for vpn screen")
                    val dialogNativeAd: NativeAdItem? = AdManager.getNativeAd()
                    if (dialogNativeAd != null) {
                        Log.d(activity.TAG, "Random dialog native ads found")
                        activity.dialogNativeAd = dialogNativeAd
                    }
                }

                // Same rule as the dialog ad, applied to the country ad and its pending flag.
                if (AdManager.nativeAdList!!.enabled && activity.countryNativeAd == null || activity.countryNativeAd != null && activity.countryNativeAdPending) {
                    Log.d(activity.TAG, "Vpn country native ads " + AdManager.nativeAdList!!.ad)
                    Log.d(activity.TAG, "Vpn country native ad requesting to load")
                    activity.countryNativeAdPending = false
                    AdManager.loadNativeAd(
                        activity,
                        AdLoadCallback(activity, 2),
                        AdManager.nativeAdList!!,
                        "vpn main screen country native"
                    )
                    Log.d(activity.TAG, "Getting random country native ads for vpn screen")
                    val countryNativeAd: NativeAdItem? = AdManager.getNativeAd()
                    if (countryNativeAd != null) {
                        Log.d(activity.TAG, "Random country native ads found")
                        activity.countryNativeAd = countryNativeAd
                    }
                }

                // A cached interstitial is used as is; otherwise a load is requested and
                // getInterstitialAd is read at once, which may give null.
                if (AdManager.interstitialAdSecondary!!.enabled) {
                    if (AdManager.interstitialAdSecondary!!.ad != null) {
                        activity.interstitialAd = AdManager.interstitialAdSecondary!!.ad as InterstitialAd
                    } else {
                        AdManager.loadInterstitialAd(
                            activity,
                            AdLoadCallback(activity, 0),
                            AdManager.interstitialAdSecondary!!,
                            "Vpn Screen (vpn connected)",
                            true
                        )
                        // The interstitialAd assignment happens inside this log argument through
                        // also, so removing the Log call would also drop the assignment.
                        Log.d(
                            activity.TAG, "interstitial ads saved to show value " +
                                    AdManager.getInterstitialAd().also {
                                activity.interstitialAd = it
                            }
                        )
                    }
                }

            }
        }

        /**
         * Runs once when MainActivity's class is initialized, before any instance exists;
         * System.loadLibrary throws UnsatisfiedLinkError if the library is missing.
         */
        init {
            System.loadLibrary("vpn-verify")
        }
    }

    /**
     * Private, but the companion object may call it; it reaches the base onBackPressed without
     * passing through the override above.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Set in onCreate from the disconnect dialog's layout and filled with the dialog ad by
     * showDisconnectDialog.
     */
    lateinit var nativeAdsViewAlert: FrameLayout


}
