// Stand-in for the Mobile Ads SDK's internal wrapper of NativeAd.OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class xm {
    public final int a;
    public final NativeAd.OnNativeAdLoadedListener b;

    public xm(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        a = kind;
        b = listener;
    }
}
