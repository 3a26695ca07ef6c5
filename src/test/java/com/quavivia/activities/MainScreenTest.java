/*
 * Drives MainActivity through Robolectric with the Remote Config sample named by a system
 * property. The app's start-up fills AdSettings.servers and initialises ads before each test
 * launches the screen. Tests click bound views, then let work run with idle, settle and waitFor,
 * and read the tunnel's state from the activity's backend through up(). AdSettings, AdManager and
 * TunnelManager hold static state that every test shares. So open resets the flags the tests
 * depend on, and tunnelDown sets the shared tunnel DOWN after each test.
 */
package com.quavivia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import app.ads.AdManager;
import com.free.indeed.vpn.R;
import com.free.indeed.vpn.databinding.CountryListItemBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.wireguard.android.backend.Tunnel;
import com.free.indeed.vpn.databinding.ActivityMainBinding;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import state.AdSettings;
import tunnel.PeerConfig;
import tunnel.ServerConfig;
import tunnel.TunnelManager;

/**
 * The main VPN screen, opened after the app's start-up has read the sample Remote Config,
 * on the start command's screen size, with text measured as a device measures it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private ActivityMainBinding b;

  @BeforeClass
  public static void remoteConfig() {
    // Set before the application of any test here is created, so the start-up reads its config
    // from this file; noRemoteConfig clears it so later classes start without it.
    System.setProperty("vpn.remoteconfig.file", "stubs/remote-config-sample.json");
  }

  @AfterClass
  public static void noRemoteConfig() {
    System.clearProperty("vpn.remoteconfig.file");
  }

  @Before
  public void open() {
    AdManager.adsInitialized.setValue(false); // set again by this test's own app start-up
    // Waits until the start-up has loaded at least two servers and set adsInitialized again; the
    // tests below rely on servers 0 and 1.
    waitFor(() -> AdSettings.servers.size() >= 2 && Boolean.TRUE.equals(AdManager.adsInitialized.getValue()));
    AdSettings.adsRemoved.setValue(false);
    // A null prepare result means VPN permission is already granted, so connecting shows no
    // consent screen unless a test sets an intent.
    ShadowVpnService.setPrepareResult(null);
    launch();
  }

  @After
  public void tunnelDown() throws Exception {
    TunnelManager manager = TunnelManager.getInstance();
    // The backend may still be null when nothing connected, so only an existing backend is told to
    // bring the shared tunnel down.
    if (manager.backend != null) manager.backend.setState(manager.getTunnel(), Tunnel.State.DOWN, null);
  }

  private void launch() {
    // setup runs the activity through create, start and resume; b is read again from the activity,
    // so each relaunch replaces it.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    b = activity.binding;
    idle();
  }

  private static void idle() {
    // Runs only the main-looper tasks that are already due; the clock is not advanced.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the panel and drawer animations run: time passes and the window is drawn. */
  private void settle() {
    // Twenty 50 ms steps give one simulated second. Drawing the decor view each step, into a
    // bitmap sized to the w360dp-h640dp qualifiers, lets animations driven by drawing progress.
    Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      activity.getWindow().getDecorView().draw(new Canvas(bitmap));
    }
  }

  private static void waitFor(BooleanSupplier done) {
    // Polls up to 500 times with a real 10 ms sleep, about five seconds, because start-up and
    // tunnel work run on other threads; the final assert fails the test if the condition never
    // held.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue(done.getAsBoolean());
  }

  private boolean up() {
    // Needs activity.backend to be set, so it is only meaningful after a connect has been started.
    return activity.backend.getState(TunnelManager.getInstance().getTunnel()) == Tunnel.State.UP;
  }

  private String text(TextView view) {
    return view.getText().toString();
  }

  private String server(int i) {
    return AdSettings.servers.get(i).peerData.countryName;
  }

  private CountryListItemBinding row(int i) {
    // Builds a fresh row view from the adapter and reads the binding kept as its tag, so the row
    // need not be on screen.
    return (CountryListItemBinding) b.countryListView.getAdapter().getView(i, null, b.countryListView).getTag();
  }

  private void connect() {
    b.startVpn.performClick();
    // A connect counts as done only when the backend reports UP and the timer row is visible.
    waitFor(() -> up() && b.timmerLayout.getVisibility() == View.VISIBLE);
  }

  @Test
  public void screenListsServersAndRestoresTheSavedOne() {
    assertEquals("INDEED VPN", text(b.smartVPN));
    assertEquals(AdSettings.servers.size(), b.countryListView.getAdapter().getCount());
    assertEquals(server(1), text(row(1).countryName));
    assertEquals(AdSettings.servers.get(1).peerData.city, text(row(1).countryCity));
    // With no saved choice, server 0 is the selected one.
    assertEquals(activity.getString(R.string.selected), text(row(0).selectionStatus));
    assertEquals(activity.getString(R.string.select), text(row(1).selectionStatus));
    assertEquals(server(0), text(b.selectedCountryName));
    assertEquals(activity.getString(R.string.connect), text(b.connectionStatusLabel));

    // commit writes synchronously, so the resume that follows sees index 1. The pause and resume
    // show the index is re-read on resume, and the relaunch shows a new activity restores it.
    activity.prefs.edit().putInt(activity.getString(R.string.selected_country), 1).commit();
    controller.pause().resume();
    assertEquals(server(1), text(b.selectedCountryName));
    controller.pause().stop().destroy();
    launch();
    assertEquals(activity.getString(R.string.selected), text(row(1).selectionStatus));
    assertEquals(server(1), text(b.selectedCountryName));
  }

  @Test
  public void noServersMeansNoListAndNoCrash() {
    ArrayList<ServerConfig> saved = new ArrayList<>(AdSettings.servers);
    // servers is a process-wide list, so the finally block puts it back for later tests even when
    // an assertion fails.
    AdSettings.servers.clear();
    try {
      launch();
      // With no servers the list gets no adapter, and a start click creates no backend.
      assertNull(b.countryListView.getAdapter());
      b.startVpn.performClick();
      idle();
      assertNull(activity.backend);
    } finally {
      AdSettings.servers.addAll(saved);
    }
  }

  @Test
  public void choosingAServerSavesItCollapsesThePanelAndConnects() {
    b.btnSelectLocation.performClick();
    settle();
    // settle must run before the panel state is read, because the slide is animated.
    assertEquals(PanelState.EXPANDED, b.slidingLayout.getPanelState());
    // Clicking the row's selection label both stores index 1 and starts a connect, as the wait at
    // the end shows.
    row(1).selectionStatus.performClick();
    settle();
    assertEquals(1, activity.prefs.getInt(activity.getString(R.string.selected_country), 0));
    assertEquals(PanelState.COLLAPSED, b.slidingLayout.getPanelState());
    assertEquals(server(1), text(b.selectedCountryName));
    // When connected, the status label reads the country name, a space, then the connected string.
    waitFor(() -> up() && text(b.connectionStatusLabel).equals(server(1) + " " + activity.getString(R.string.connected)));
  }

  @Test
  public void connectAsksForConsentThenBringsTheTunnelUp() {
    // A non-null prepare intent makes the activity ask for VPN consent through
    // startActivityForResult.
    ShadowVpnService.setPrepareResult(new Intent("consent"));
    b.startVpn.performClick();
    IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("consent", consent.intent.getAction());
    // A cancelled consent leaves the tunnel down and starts nothing further.
    shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
    idle();
    assertFalse(up());
    assertNull(shadowOf(activity).getNextStartedActivityForResult());

    // relativeLayout is a second click target that starts the same consent request.
    b.relativeLayout.performClick();
    consent = shadowOf(activity).getNextStartedActivityForResult();
    // Cleared before the OK result arrives, so a later prepare check no longer asks for consent.
    ShadowVpnService.setPrepareResult(null);
    // Captured before the result, so the assertion below checks the ad that existed when the
    // connect began.
    InterstitialAd interstitial = activity.interstitialAd;
    shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
    waitFor(() -> up() && b.timmerLayout.getVisibility() == View.VISIBLE);
    assertEquals(server(0) + " " + activity.getString(R.string.connected), text(b.connectionStatusLabel));
    assertEquals(View.VISIBLE, b.download.getVisibility());
    assertEquals(View.VISIBLE, b.upload.getVisibility());
    // startTime is stamped on connect; disconnectAsksThenTakesTheTunnelDown shows it returns to 0
    // on disconnect.
    assertTrue(AdSettings.startTime > 0);
    assertEquals(activity, interstitial.shownOn);
    assertEquals(View.VISIBLE, b.pro.getVisibility());
  }

  @Test
  public void aServerThatDoesNotResolveEndsDisconnected() {
    ServerConfig saved = AdSettings.servers.get(0);
    PeerConfig p = saved.peerData;
    AdSettings.servers.set(0, new ServerConfig(saved.interfaceData, new PeerConfig(
        p.countryName, p.countryCode, p.city, p.publicKey, p.allowedIps, "no-such-server.invalid:51820")));
    try {
      // Blanked first, so the wait sees the label set back to connect after the failure rather
      // than its starting value.
      b.connectionStatusLabel.setText("");
      b.startVpn.performClick();
      waitFor(() -> text(b.connectionStatusLabel).equals(activity.getString(R.string.connect)));
      assertFalse(up());
      assertEquals(View.GONE, b.timmerLayout.getVisibility());
    } finally {
      AdSettings.servers.set(0, saved);
    }
  }

  @Test
  public void timerShowsElapsedTimeAndRatesAboveTheWholeAd() {
    connect();
    // 3,725,000 ms is 1 h 2 min 5 s, so after the one-second tick the timer reads about 01:02:05.
    // The prefix allows a few seconds either way.
    AdSettings.startTime -= 3_725_000L;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(text(b.timerText).startsWith("01:02:0"));
    assertEquals("0 B /s", text(b.download));
    assertEquals("0 B /s", text(b.upload));
    View button = b.nativeAdsView.findViewById(R.id.ad_call_to_action);
    Rect shown = new Rect();
    // A visible rect as tall as the button means the ad's call-to-action is not clipped by the
    // rate rows above it.
    assertTrue(button.getGlobalVisibleRect(shown));
    assertEquals(button.getHeight(), shown.height());
  }

  @Test
  public void ratesCountBytesThenStepToKilobytesMegabytesAndGigabytes() {
    // formatRate prints whole bytes below 1024 and divides by 1024 per unit step. For example,
    // 1536/1024 = 1.5 KB, 5,550,080/1,048,576 ≈ 5.29 → 5.3 MB, and 2<<30 is 2·1024³ → 2.0 GB.
    assertEquals("1023 B", AdSettings.formatRate(1023));
    assertEquals("1.0 KB", AdSettings.formatRate(1024));
    assertEquals("1.5 KB", AdSettings.formatRate(1536));
    assertEquals("5.3 MB", AdSettings.formatRate(5_550_080));
    assertEquals("2.0 GB", AdSettings.formatRate(2L << 30));
  }

  @Test
  public void disconnectAsksThenTakesTheTunnelDown() {
    connect();
    b.startVpn.performClick();
    // The disconnect confirmation uses a dialog whose exitBtn only dismisses it and whose
    // rateUsBtn takes the tunnel down.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.disconnect), text(dialog.findViewById(R.id.alertTitle)));
    assertEquals(View.GONE, dialog.findViewById(R.id.appIcon).getVisibility());
    dialog.findViewById(R.id.exitBtn).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(up());

    b.startVpn.performClick();
    dialog.findViewById(R.id.rateUsBtn).performClick();
    waitFor(() -> !up() && !dialog.isShowing());
    assertEquals(0L, AdSettings.startTime);
    assertEquals(View.GONE, b.timmerLayout.getVisibility());
    assertEquals(activity.getString(R.string.connect), text(b.connectionStatusLabel));
  }

  @Test
  public void backCollapsesThePanelThenOffersRatingOrExit() {
    b.btnSelectLocation.performClick();
    settle();
    assertEquals(PanelState.EXPANDED, b.slidingLayout.getPanelState());
    activity.onBackPressed();
    settle();
    assertEquals(PanelState.COLLAPSED, b.slidingLayout.getPanelState());

    activity.onBackPressed();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.rate_us), text(dialog.findViewById(R.id.alertTitle)));
    dialog.findViewById(R.id.rateUsBtn).performClick();
    assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    assertFalse(dialog.isShowing());

    activity.onBackPressed();
    // checkActivities(true) makes a start with no resolving target fail. Only the web link is made
    // resolvable below, so this press ends by opening the store's web page.
    shadowOf(activity.getApplication()).checkActivities(true);
    String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "Browser";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
    ShadowDialog.getLatestDialog().findViewById(R.id.rateUsBtn).performClick();
    assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

    activity.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
    // Exit from the rate dialog finishes the activity.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void panelButtonsAndDrawer() {
    b.btnSelectLocation.performClick();
    settle();
    assertEquals(activity.getString(R.string.close_locations), text(b.btnSelectLocation));
    // Expanding cross-fades the two layouts: collapsed goes to alpha 0 and expanded to 1, reversed
    // on collapse.
    assertEquals(0f, b.collapsedLayout.getAlpha(), 0.01f);
    assertEquals(1f, b.expandedLayout.getAlpha(), 0.01f);
    b.btnSelectLocation.performClick();
    settle();
    assertEquals(1f, b.collapsedLayout.getAlpha(), 0.01f);
    assertEquals(PanelState.COLLAPSED, b.slidingLayout.getPanelState());
    assertEquals(activity.getString(R.string.select_location), text(b.btnSelectLocation));

    b.selectedCountryPanel.performClick();
    // The selected-country panel hides at once on click, while the sliding panel only reaches
    // EXPANDED after the animation.
    assertEquals(View.GONE, b.selectedCountryPanel.getVisibility());
    settle();
    assertEquals(PanelState.EXPANDED, b.slidingLayout.getPanelState());

    b.drawer.performClick();
    settle();
    assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START));
    b.pro.performClick();
    assertEquals(RemoveAdsInAppActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void returningShowsTheTunnelsRealState() throws Exception {
    connect();
    controller.pause();
    // Hiding the timer by hand shows that resume re-reads the tunnel state and shows the timer
    // again.
    b.timmerLayout.setVisibility(View.GONE);
    controller.resume();
    assertEquals(View.VISIBLE, b.timmerLayout.getVisibility());
    assertTrue(activity.connectionTimer != null);

    controller.pause();
    // An index equal to the list size is out of range; the label still names server 0.
    activity.prefs.edit().putInt(activity.getString(R.string.selected_country), AdSettings.servers.size()).commit();
    controller.resume();
    assertEquals(server(0) + " " + activity.getString(R.string.connected), text(b.connectionStatusLabel));

    controller.pause();
    // Taking the tunnel down while paused makes resume report disconnected.
    TunnelManager.getInstance().backend.setState(TunnelManager.getInstance().getTunnel(), Tunnel.State.DOWN, null);
    controller.resume();
    assertEquals(View.GONE, b.timmerLayout.getVisibility());
    assertEquals(activity.getString(R.string.connect), text(b.connectionStatusLabel));
  }
}
