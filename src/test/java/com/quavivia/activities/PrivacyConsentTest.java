/*
 * Tests PrivacyActivity's consent flow. The accept button's background follows the privacy
 * checkbox. Accepting with the box ticked stores the first-launch flag as false and opens
 * MainActivity. The ad area's visibility follows AdSettings.adsRemoved and
 * AdManager.adsInitialized. Each screen is built in a field initialiser after the static flags are
 * reset, and adsBack restores adsRemoved after each test.
 */
package com.quavivia.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import app.ads.AdConfig;
import app.ads.AdManager;
import com.free.indeed.vpn.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import state.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh screen built after start has
     * reset the ad flags.
     */
    private final PrivacyActivity screen = start();

    private static PrivacyActivity start() {
        AdManager.adsInitialized.setValue(false);
        AdSettings.adsRemoved.setValue(false);
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    @After
    public void adsBack() {
        AdSettings.adsRemoved.setValue(false);
    }

    private int acceptBackground() {
        // Compares the resource the background drawable was made from: button_disable_bg when
        // unticked, rounded_bg_blue when ticked.
        return shadowOf(screen.binding.acceptButton.getBackground()).getCreatedFromResId();
    }

    private boolean consentStored() {
        // Consent is the is_app_launch_first_time flag set to false in preferences named after
        // app_name; a missing key reads as true, meaning not stored.
        return !screen.getSharedPreferences(screen.getString(R.string.app_name), 0)
                .getBoolean(screen.getString(R.string.is_app_launch_first_time), true);
    }

    @Test
    public void tickAndAcceptStoresConsentAndOpensMainScreen() {
        assertEquals(R.drawable.button_disable_bg, acceptBackground());
        screen.binding.privacyCheckBox.performClick();
        assertEquals(R.drawable.rounded_bg_blue, acceptBackground());
        screen.binding.privacyCheckBox.performClick();
        assertEquals(R.drawable.button_disable_bg, acceptBackground());
        // The third click ticks the box again before accepting.
        screen.binding.privacyCheckBox.performClick();
        screen.binding.acceptButton.performClick();
        assertTrue(consentStored());
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdRejectionTicksTheBoxForTheUser() {
        assertEquals(R.drawable.button_disable_bg, acceptBackground());
        // Each rejected press shows the toast and opens nothing. On the third the screen ticks the
        // box itself, but that press still doesn't accept, so a fourth press is needed.
        for (int press = 1; press <= 3; press++) {
            screen.binding.acceptButton.performClick();
            assertEquals(press == 3, screen.binding.privacyCheckBox.isChecked());
            assertEquals("Please accept the privacy policy first.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        assertEquals(R.drawable.rounded_bg_blue, acceptBackground());
        assertFalse(consentStored());
        screen.binding.acceptButton.performClick();
        assertTrue(consentStored());
    }

    @Test
    public void removedAdsHideTheAdArea() {
        AdSettings.adsRemoved.setValue(false);
        assertEquals(View.VISIBLE, screen.binding.progressBar.getVisibility());
        AdSettings.adsRemoved.setValue(true);
        // setValue reaches the resumed screen's observers at once, so both the spinner and the ad
        // slot are hidden without idling the looper.
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        assertEquals(View.GONE, screen.binding.nativeAdsView.getVisibility());
    }

    @Test
    public void aDisabledAdEndsTheWait() {
        AdConfig saved = AdManager.nativeAdPrimary;
        // A native ad config whose second argument is false counts as disabled. Once ads are
        // initialised the screen stops waiting for it and hides the spinner.
        AdManager.nativeAdPrimary = new AdConfig("privacy", false);
        try {
            assertEquals(View.VISIBLE, screen.binding.progressBar.getVisibility());
            AdManager.adsInitialized.setValue(true);
            assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        } finally {
            AdManager.adsInitialized.setValue(false);
            AdManager.nativeAdPrimary = saved;
        }
    }
}
