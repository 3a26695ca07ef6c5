/*
 * Observer logic for MainActivity, wrapped as a Kotlin function of one Boolean. In mode 0 the
 * value is whether ads are initialised; when it is true and ads are not removed, the native ads
 * are loaded. Any other mode treats the value as whether ads are removed. In that mode, false with
 * ads already initialised shows the four native-ad views and re-registers a mode-0 observer on
 * adsInitialized, while true hides them. A false value while ads are not yet initialised changes
 * nothing.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.quavivia.activities.MainActivity;
import app.ads.AdManager;
import com.free.indeed.vpn.databinding.ActivityMainBinding;
import state.AdSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainScreenObserver extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 means the incoming value is the ads-initialised flag; any other value means it is the
     * ads-removed flag.
     */
    public final int mode;
    public final MainActivity activity;

    public MainScreenObserver(MainActivity mainActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = mainActivity;
    }

    /**
     * In mode 0 a null value fails the named not-null check. In other modes a null fails when it
     * is unboxed.
     */
    public final void onChanged(Boolean bool) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(bool, "initialized");
                if (bool.booleanValue()) {
                    // adsRemoved is read here rather than passed in, so mode 0 checks both flags.
                    // For example, initialised true with adsRemoved false loads the ads, and
                    // adsRemoved true does nothing.
                    Object obj = AdSettings.adsRemoved.getValue();
                    Intrinsics.checkNotNull(obj);
                    if (!((Boolean) obj).booleanValue()) {
                        MainActivity.loadNativeAds(mainActivity);
                    }
                    return;
                }
                return;
            default:
                // Entered only when ads are not removed. The initialised flag is then read from
                // adsInitialized and must be non-null.
                if (!bool.booleanValue()) {
                    MutableLiveData<Boolean> adsInitialized = AdManager.adsInitialized;
                    Object obj2 = adsInitialized.getValue();
                    Intrinsics.checkNotNull(obj2);
                    if (((Boolean) obj2).booleanValue()) {
                        ActivityMainBinding activityMainBinding = mainActivity.binding;
                        if (activityMainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // nativeAdsView, nativeAdsLabel, nativeAdsViewAlert and nativeAdsContainer
                        // are shown together here and hidden together below, so a new ad view
                        // needs changes in both branches.
                        activityMainBinding.nativeAdsView.setVisibility(View.VISIBLE);
                        ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                        if (activityMainBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityMainBinding2.nativeAdsLabel.setVisibility(View.VISIBLE);
                        View view = mainActivity.nativeAdsViewAlert;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("nativeAdsViewAlert");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        ActivityMainBinding activityMainBinding3 = mainActivity.binding;
                        if (activityMainBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityMainBinding3.nativeAdsContainer.setVisibility(View.VISIBLE);
                        // Hands adsInitialized a new mode-0 observer together with this activity,
                        // in place of an earlier one, so native ads load once initialisation is
                        // reported.
                        adsInitialized.removeObservers(mainActivity);
                        adsInitialized.observe(mainActivity, new LiveDataObserver(new MainScreenObserver(mainActivity, 0), 1));
                        return;
                    }
                }
                // A false value with ads not yet initialised skips this check and returns with the
                // views unchanged until a later value arrives.
                if (bool.booleanValue()) {
                    View view2 = mainActivity.nativeAdsViewAlert;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nativeAdsViewAlert");
                        throw null;
                    }
                    view2.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding4 = mainActivity.binding;
                    if (activityMainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding4.nativeAdsView.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding5 = mainActivity.binding;
                    if (activityMainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding5.nativeAdsLabel.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding6 = mainActivity.binding;
                    if (activityMainBinding6 != null) {
                        activityMainBinding6.nativeAdsContainer.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases cast the value to Boolean and call onChanged. Unit is returned as the
        // function's result.
        switch (this.mode) {
            case 1:
                Boolean bool = (Boolean) obj;
                onChanged(bool);
                return Unit.INSTANCE;
            default:
                onChanged((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
