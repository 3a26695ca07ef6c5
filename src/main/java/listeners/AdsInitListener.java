package listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quavivia.application.App;

/**
 * Logs the end of the Mobile Ads start-up. AdManager.adsInitialized is set by StartupTask once the
 * ad ids are parsed, not here.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final App app;

    public AdsInitListener(App app) {
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("AdsInitListener", "Mobile ads initialized for " + app.getPackageName() + ": " + status);
    }
}
