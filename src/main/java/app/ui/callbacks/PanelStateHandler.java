/*
 * Keeps the main screen in step with the sliding location panel. While the panel slides,
 * applySlideAlpha uses the slide offset to fade the collapsed layout out and the expanded header
 * and layout in. On each state change, handlePanelState logs the new state. For any state except
 * EXPANDED, it shows the drag view and the "select location" label. For EXPANDED, it hides the
 * drag view and switches the label to "close locations". If ads are not removed, it also marks a
 * country native ad as pending and fills the ad frame.
 */
package app.ui.callbacks;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.free.indeed.vpn.R;
import com.quavivia.activities.MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.ads.AdConfig;
import app.ads.AdManager;
import com.free.indeed.vpn.databinding.ActivityMainBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import state.AdSettings;
import kotlin.jvm.internal.Intrinsics;

public final class PanelStateHandler implements SlidingUpPanelLayout.PanelSlideListener {
  public final MainActivity activity;

  public PanelStateHandler(MainActivity mainActivity) {
    activity = mainActivity;
  }

  public final void applySlideAlpha(float f) {
    MainActivity mainActivity = activity;

    ActivityMainBinding mainBinding = mainActivity.binding;
    if (mainBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The offset runs from 0 (collapsed) to 1 (expanded). At 0.25 the collapsed layout is 75%
    // opaque and the expanded views 25%, so the two always add up to full opacity.
    mainBinding.collapsedLayout.setAlpha(1.0F - f);

    ActivityMainBinding mainBinding1 = mainActivity.binding;
    if (mainBinding1 == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    mainBinding1.expandedHeader.setAlpha(f);

    ActivityMainBinding mainBinding2 = mainActivity.binding;
    if (mainBinding2 == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    mainBinding2.expandedLayout.setAlpha(f);

    new Matrix();

  }

  public final void handlePanelState(PanelState state) {
    Intrinsics.checkNotNullParameter(state, "newState");
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append("onPanelStateChanged ");
    stringbuilder.append(state);
    // Logs every state change under the activity's tag, before any view is changed.
    Log.i(activity.TAG, stringbuilder.toString());

    PanelState staterm = PanelState.EXPANDED;
    // Only EXPANDED counts as open; ANCHORED, DRAGGING, HIDDEN and COLLAPSED all take this branch
    // and return early.
    if (state != staterm) {
      MainActivity mainActivity = activity;
      mainActivity.setDragViewVisible(true);
      ActivityMainBinding mainBinding = mainActivity.binding;
      if (mainBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      mainBinding.btnSelectLocation.setText(R.string.select_location);
     return;
    }
    MainActivity mainActivity1 = activity;
    mainActivity1.setDragViewVisible(false);
    ActivityMainBinding mainBinding = mainActivity1.binding;
    if (mainBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    mainBinding.btnSelectLocation.setText(R.string.close_locations);

          // adsRemoved must hold a value by now, or this throws.
          Object obj = AdSettings.adsRemoved.getValue();
          Intrinsics.checkNotNull(obj);


    // false means ads are still shown, so the country ad frame is filled again each time the panel
    // reaches EXPANDED.
    if (!((Boolean) obj).booleanValue()) {
      MainActivity mainActivity2 = activity;
      mainActivity2.countryNativeAdPending = true;
      AdConfig config = AdManager.nativeAdPrimary;
      ActivityMainBinding mainBinding1 = mainActivity2.binding;
      if (mainBinding1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      FrameLayout frame1 = mainBinding1.framelayoutNativeAdCountry;
      Intrinsics.checkNotNullExpressionValue(frame1, "binding.framelayoutNativeAdCountry");
      // Fills framelayoutNativeAdCountry with the country-list ad layout and the activity's
      // countryNativeAd; the pending flag is already raised when this runs.
      AdManager.populateNativeAdView(frame1, R.layout.native_ad_country_list_item_ad_item, mainActivity2.countryNativeAd);
    }
  }

  @Override
  public void onPanelSlide(View panel, float slideOffset) {
    // Called repeatedly during a drag with the current offset, so the fade follows the finger.
    applySlideAlpha(slideOffset);
  }

  @Override
  public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
    // Only the new state is used; the previous state plays no part.
    handlePanelState(newState);
  }
}
