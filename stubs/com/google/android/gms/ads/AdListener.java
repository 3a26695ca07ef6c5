// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (load failure only).
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdFailedToLoad(LoadAdError error);
}
