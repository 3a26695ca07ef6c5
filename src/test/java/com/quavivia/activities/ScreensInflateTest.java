/*
 * Inflates the listed layouts, the view bindings, three Lottie animations and the blink animation
 * with the context and theme of one set-up SpeedTestActivity. A missing resource or a view that
 * can't be built fails the test. Each native ad layout must have a NativeAdView root with a
 * MediaView at ad_media.
 */
package com.quavivia.activities;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieCompositionFactory;
import com.free.indeed.vpn.R;
import com.free.indeed.vpn.databinding.ActivityMainBinding;
import com.free.indeed.vpn.databinding.ActivityPrivacyBinding;
import com.free.indeed.vpn.databinding.ActivitySplashBinding;
import com.free.indeed.vpn.databinding.CountryListItemBinding;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensInflateTest {
    @Test
    public void everyLayoutAndBindingInflatesWithItsResources() {
        SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        LayoutInflater inflater = a.getLayoutInflater();
        // Passing a parent with attachToRoot false resolves each root's layout params without
        // adding the view to the parent.
        FrameLayout parent = new FrameLayout(a);
        for (int layout : new int[] {R.layout.disconnect_vpn_layout, R.layout.rate_us_layout,
                R.layout.activity_remove_ads_in_app, R.layout.subscription_offer_item}) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
        for (int layout : new int[] {R.layout.native_ad_layout, R.layout.small_native_ad_layout,
                R.layout.native_ad_country_list_item_ad_item}) {
            // Inflated without a parent because the returned root itself is cast to NativeAdView.
            NativeAdView ad = (NativeAdView) inflater.inflate(layout, null);
            assertTrue(ad.findViewById(R.id.ad_media) instanceof MediaView);
        }
        assertNotNull(ActivityMainBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityPrivacyBinding.inflate(inflater).getRoot());
        assertNotNull(ActivitySplashBinding.inflate(inflater).getRoot());
        assertNotNull(CountryListItemBinding.inflate(inflater, parent, false).getRoot());
        for (int raw : new int[] {R.raw.tap_to_connect, R.raw.connecting, R.raw.connected}) {
            // fromRawResSync returns a result whose value is null when the animation can't be
            // parsed.
            assertNotNull(LottieCompositionFactory.fromRawResSync(a, raw).getValue());
        }
        assertNotNull(AnimationUtils.loadAnimation(a, R.anim.blink));
    }
}
