// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd, with the obfuscated
// getters the app calls: a() body, b() call to action, c() headline, d() star rating.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Double d();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** An ad image; b is its drawable. */
    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            b = drawable;
        }
    }
}
