/*
 * A Glide target that takes a loaded background drawable and sets it on the root layout of one of
 * five screens, picked by mode: 0 main, 1 privacy, 2 remove-ads, 3 speed test, and any other value
 * the splash screen. onResourceReady hands the drawable to applyBackground, which casts the host
 * to the matching activity and reads its view binding. Clearing the load does nothing, so a
 * background already set stays in place.
 */
package app.ui.callbacks;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.free.indeed.vpn.databinding.ActivityMainBinding;
import com.free.indeed.vpn.databinding.ActivityPrivacyBinding;
import com.free.indeed.vpn.databinding.ActivityRemoveAdsInAppBinding;
import com.free.indeed.vpn.databinding.ActivitySpeedTestBinding;
import com.free.indeed.vpn.databinding.ActivitySplashBinding;
import com.quavivia.activities.MainActivity;
import com.quavivia.activities.PrivacyActivity;
import com.quavivia.activities.RemoveAdsInAppActivity;
import com.quavivia.activities.SpeedTestActivity;
import com.quavivia.activities.SplashScreen;
import screens.Host;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundImageTarget extends CustomTarget<Drawable> {
    /**
     * Must agree with the host's class. For example, mode 3 with a SplashScreen host throws
     * ClassCastException in applyBackground.
     */
    public final int mode;
    public final Host screen;

    public BackgroundImageTarget(Host screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * Glide calls this when the request is cleared. Nothing is held here, so the background set
     * earlier is not removed.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    /**
     * Every mode forwards the drawable to applyBackground.
     */
    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        switch (this.mode) {
            case 0:
                applyBackground(obj);
                return;
            case 1:
                applyBackground(obj);
                return;
            case 2:
                applyBackground(obj);
                return;
            case 3:
                applyBackground(obj);
                return;
            default:
                applyBackground(obj);
                return;
        }
    }

    /**
     * Public, so it can also be called directly with any drawable. Every branch throws when the
     * activity's binding is still unassigned, so it must run only after the activity has set up
     * its binding.
     */
    public final void applyBackground(Drawable value) {
        switch (this.mode) {
            case 0:
                // The main screen's background goes on mainLayout; privacy and speed test use
                // rootLayout, and remove-ads uses parentLayout. Renaming one of these views in its
                // layout needs a matching change here.
                ActivityMainBinding activityMainBinding = ((MainActivity) this.screen).binding;
                if (activityMainBinding != null) {
                    activityMainBinding.mainLayout.setBackground(value);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ActivityPrivacyBinding activityPrivacyBinding = ((PrivacyActivity) this.screen).binding;
                if (activityPrivacyBinding != null) {
                    activityPrivacyBinding.rootLayout.setBackground(value);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ActivityRemoveAdsInAppBinding removeAdsBinding = ((RemoveAdsInAppActivity) this.screen).binding;
                if (removeAdsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                removeAdsBinding.parentLayout.setBackground(value);
                return;
            case 3:
                ActivitySpeedTestBinding speedTestBinding = ((SpeedTestActivity) this.screen).binding;
                if (speedTestBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = speedTestBinding.rootLayout;
                constraintLayout.setBackground(value);
                return;
            // Any mode outside 0 to 3, for example 4 or -1, reaches the splash branch.
            default:
                ActivitySplashBinding splashBinding = ((SplashScreen) this.screen).binding;
                if (splashBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout2 = splashBinding.rootLayout;
                constraintLayout2.setBackground(value);
                return;
        }
    }
}
