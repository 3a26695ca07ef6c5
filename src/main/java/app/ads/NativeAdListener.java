package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Receives a native ad that AdManager loaded or found cached. */
public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
