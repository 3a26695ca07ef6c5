// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (dismissal only).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();
}
