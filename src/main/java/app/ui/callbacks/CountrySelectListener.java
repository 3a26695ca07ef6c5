/*
 * Routes two UI events to the main activity. Picking a server stores its index and the server's
 * country code on the activity. It then collapses the sliding panel, shows the drag view, saves
 * the index in shared preferences, refreshes the shown country and starts a connection. Picking a
 * drawer menu item only closes the drawer.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.free.indeed.vpn.R;
import com.google.android.material.navigation.NavigationView;
import com.quavivia.activities.MainActivity;

import tunnel.ServerConfig;
import com.free.indeed.vpn.databinding.ActivityMainBinding;
import listeners.OnServerSelectedListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import kotlin.jvm.internal.Intrinsics;

public final class CountrySelectListener implements OnServerSelectedListener, NavigationView.OnNavigationItemSelectedListener {
  public final MainActivity activity;

  public CountrySelectListener(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public void onCountrySelected(int i, ServerConfig dataServer) {
    MainActivity activity1 = activity;
    // Both fields are written first, so they are already in place when updateSelectedCountry and
    // connect run at the end.
    activity1.selectedCountryIndex = i;
    activity1.selectedCountryCode = dataServer.peerData.countryCode;

    ActivityMainBinding mainBinding = activity1.binding;
    if (mainBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Collapsing the panel here hides the list once a choice is made, and shows the drag view
    // again.
    mainBinding.slidingLayout.setPanelState(PanelState.COLLAPSED);

    activity1.setDragViewVisible(true);

    // An unset prefs field throws here, after the panel has already collapsed but before anything
    // is saved or a connection starts.
    SharedPreferences sharedPreferences = activity.prefs;
    if (sharedPreferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("prefs");
      throw null;
    }
    SharedPreferences.Editor editor = sharedPreferences.edit();
    String name = activity.getString(R.string.selected_country);
    editor.putInt(name, i);
    // apply updates the in-memory preferences at once and writes to disk later, so the new index
    // is readable by the next lines.
    editor.apply();
    activity.updateSelectedCountry();
    activity.connect();
  }

  /**
   * Drawer menu pick: the drawer closes. A missing binding throws, as in the other handlers.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    ActivityMainBinding mainBinding = activity.binding;
    if (mainBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
    return true;
  }
}
