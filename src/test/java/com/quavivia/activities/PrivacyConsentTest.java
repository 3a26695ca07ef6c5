package com.quavivia.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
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

    private int acceptColour() {
        return ((GradientDrawable) screen.binding.acceptButton.getBackground()).getColor().getDefaultColor();
    }

    private boolean consentStored() {
        return !screen.getSharedPreferences(screen.getString(R.string.app_name), 0)
                .getBoolean(screen.getString(R.string.is_app_launch_first_time), true);
    }

    @Test
    public void tickAndAcceptStoresConsentAndOpensMainScreen() {
        int disabled = acceptColour();
        screen.binding.privacyCheckBox.performClick();
        assertNotEquals(disabled, acceptColour());
        screen.binding.privacyCheckBox.performClick();
        assertEquals(disabled, acceptColour());
        screen.binding.privacyCheckBox.performClick();
        screen.binding.acceptButton.performClick();
        assertTrue(consentStored());
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdRejectionTicksTheBoxForTheUser() {
        int disabled = acceptColour();
        for (int press = 1; press <= 3; press++) {
            screen.binding.acceptButton.performClick();
            assertEquals(press == 3, screen.binding.privacyCheckBox.isChecked());
            assertEquals("Please accept the privacy policy first.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        assertNotEquals(disabled, acceptColour());
        assertFalse(consentStored());
        screen.binding.acceptButton.performClick();
        assertTrue(consentStored());
    }

    @Test
    public void removedAdsHideTheAdArea() {
        AdSettings.adsRemoved.setValue(false);
        assertEquals(View.VISIBLE, screen.binding.progressBar.getVisibility());
        AdSettings.adsRemoved.setValue(true);
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        assertEquals(View.GONE, screen.binding.nativeAdsView.getVisibility());
    }
}
