/*
 * Exercises App's subscription handling and RemoveAdsInAppActivity, with and without a Play
 * billing service registered in Robolectric's package manager. start sets AdSettings.adsRemoved to
 * trigger the app's billing setup, then waits for app.billingClient. It then writes a four-offer
 * catalogue to a temp file named by a system property, which is read when the screen loads its
 * plans. settle alternates real sleeps with looper time so billing answers from other threads
 * reach the UI, and logged checks outcomes through the app's log tag.
 */
package com.quavivia.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.SubscriptionOfferViewHolder;
import com.free.indeed.vpn.R;
import com.quavivia.application.App;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import state.AdSettings;

/** Subscription status and the Remove-Ads screen against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RemoveAdsBillingTest {
    @BeforeClass
    public static void remoteConfig() {
        // Set for the class so the app's start-up reads its config from the sample file.
        System.setProperty("vpn.remoteconfig.file", "stubs/remote-config-sample.json");
    }

    private App app;

    /** Starts the app's billing as the Remote Config handler does, with or without Play's billing service. */
    private App start(boolean playStore) throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        if (playStore) {
            // Registering the service, an intent filter for its bind action and a binder lets a
            // bind to Play billing succeed; without them setup ends with response code 3.
            ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
            shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder());
        }
        // Setting adsRemoved true starts billing as the Remote Config handler does; the tests
        // below find it false again once setup and the purchase query have answered.
        AdSettings.adsRemoved.setValue(true);
        // Up to 100 rounds of about 600 ms real time each wait for the client to exist; one more
        // round lets its setup callbacks finish.
        for (int i = 0; i < 100 && app.billingClient == null; i++) {
            settle();
        }
        settle();
        File catalogue = File.createTempFile("catalogue", ".json");
        // Four base plans in a fixed order, keyed by the subscription product id. The screen lists
        // them in this order, writes P1M, P3M, P1W and P1Y as Month, 3 Months, Week and Year, and
        // turns monthly-premium into Monthly Premium.
        Files.writeString(catalogue.toPath(), "{\"" + app.adsRemoveId + "\": ["
                + "{\"basePlanId\":\"monthly-premium\",\"formattedPrice\":\"$4.99\",\"billingPeriod\":\"P1M\",\"offerToken\":\"m1\"},"
                + "{\"basePlanId\":\"quarterly\",\"formattedPrice\":\"$12.99\",\"billingPeriod\":\"P3M\",\"offerToken\":\"q3\"},"
                + "{\"basePlanId\":\"weekly\",\"formattedPrice\":\"$1.99\",\"billingPeriod\":\"P1W\",\"offerToken\":\"w1\"},"
                + "{\"basePlanId\":\"yearly\",\"formattedPrice\":\"$39.99\",\"billingPeriod\":\"P1Y\",\"offerToken\":\"y1\"}]}");
        System.setProperty("vpn.billing.catalogue", catalogue.getPath());
        return app;
    }

    /** Lets background billing tasks answer and the UI thread run what they post. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private RemoveAdsInAppActivity openScreen() throws Exception {
        RemoveAdsInAppActivity screen = Robolectric.buildActivity(RemoveAdsInAppActivity.class).setup().get();
        settle();
        return screen;
    }

    private static SubscriptionOfferViewHolder card(RemoveAdsInAppActivity screen, int position) {
        // Returns null for a card that isn't laid out; the 2000dp-tall screen qualifier keeps all
        // four cards laid out.
        return (SubscriptionOfferViewHolder) screen.binding.subscriptionPlan.findViewHolderForAdapterPosition(position);
    }

    private boolean logged(String text) {
        return ShadowLog.getLogsForTag(app.logTag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void withoutPlayStoreTheAppRunsUnpaid() throws Exception {
        start(false);
        assertEquals(0, app.billingClient.a);
        assertTrue(logged("onBillingSetupFinished, Message: Response Code: 3"));
        assertFalse(AdSettings.adsRemoved.getValue());
    }

    @Test
    public void withPlayStoreThePurchasesQueryFindsNoSubscription() throws Exception {
        start(true);
        assertTrue(app.billingClient.isReady());
        assertTrue(logged("onQueryPurchasesResponse, Message: Response Code: 0"));
        assertFalse(AdSettings.adsRemoved.getValue());
    }

    @Test
    public void screenListsTheOffersWithTheirPeriods() throws Exception {
        start(true);
        RemoveAdsInAppActivity screen = openScreen();
        assertEquals("INDEED VPN", screen.binding.pageTitle.getText().toString());
        // The loading indicator becomes invisible once the plans have arrived.
        assertEquals(View.INVISIBLE, screen.binding.loadingPlans.getVisibility());
        assertEquals(4, screen.binding.subscriptionPlan.getAdapter().getItemCount());
        assertEquals("Monthly Premium", card(screen, 0).getTitleView().getText().toString());
        String[] prices = {"$4.99/Month", "$12.99/3 Months", "$1.99/Week", "$39.99/Year"};
        for (int i = 0; i < prices.length; i++) {
            assertEquals(prices[i], card(screen, i).getPriceView().getText().toString());
        }
    }

    @Test
    public void withoutBillingTheScreenRunsNoQuery() throws Exception {
        start(false);
        RemoveAdsInAppActivity screen = openScreen();
        assertEquals(View.VISIBLE, screen.binding.loadingPlans.getVisibility());
        // Without billing no product query runs and no adapter is set, so the loading indicator
        // stays visible.
        assertNull(screen.binding.subscriptionPlan.getAdapter());
        assertFalse(logged("onProductDetailsResponse"));
    }

    @Test
    public void choosingAnOfferHighlightsItAndEnablesSubscribe() throws Exception {
        start(true);
        RemoveAdsInAppActivity screen = openScreen();
        assertFalse(screen.binding.subscribeBtn.isEnabled());
        // Choosing card 1 and then card 0 shows the selection moves. Only the last chosen card
        // gets the selected background, and its offer token m1 goes to the purchase listener.
        card(screen, 1).getClickTarget().performClick();
        settle();
        card(screen, 0).getClickTarget().performClick();
        settle();
        assertEquals(R.drawable.selected_subscription_offer, shadowOf(card(screen, 0).getBackground().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.not_selected_subscription_offer, shadowOf(card(screen, 1).getBackground().getBackground()).getCreatedFromResId());
        assertEquals("m1", screen.purchaseListener.offerToken);
        assertTrue(screen.binding.subscribeBtn.isEnabled());
    }

    @Test
    public void subscribeIsRefusedAndTheAppStaysUnpaid() throws Exception {
        start(true);
        RemoveAdsInAppActivity screen = openScreen();
        screen.binding.subscribeBtn.performClick();
        // Subscribe before any offer is chosen makes no purchase attempt.
        assertFalse(logged("purchaseBillingResult"));
        card(screen, 2).getClickTarget().performClick();
        screen.binding.subscribeBtn.performClick();
        settle();
        assertTrue(logged("purchaseBillingResult, Message: Response Code: 3"));
        // The refusal names the product, the subs type and offer token w1 from card 2. With code 3
        // no activity starts and ads stay on.
        assertTrue(logged("onPurchasesUpdated, Message: Response Code: 3, Debug Message: Not for sale: " + app.adsRemoveId + " (subs) offers [w1]"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(AdSettings.adsRemoved.getValue());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        start(false);
        RemoveAdsInAppActivity screen = openScreen();
        screen.binding.backBtn.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyAPurchaseOfTheSubscriptionRemovesAds() throws Exception {
        start(true);
        // A recorded purchase of another product leaves ads on; only a purchase of adsRemoveId
        // sets adsRemoved true.
        app.billingClient.recordPurchase("some_other_product");
        settle();
        assertFalse(AdSettings.adsRemoved.getValue());
        app.billingClient.recordPurchase(app.adsRemoveId);
        settle();
        assertTrue(AdSettings.adsRemoved.getValue());
    }
}
