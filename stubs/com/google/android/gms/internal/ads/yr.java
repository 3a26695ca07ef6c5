// Stand-in for the Mobile Ads SDK's internal NativeAd implementation: the assets of one native ad
// (the stand-in loader u4.l2_2 fills them from the request). c is the icon image; no star rating.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class yr extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    public final NativeAd.Image c;

    public yr(String headline, String body, String callToAction, NativeAd.Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        c = icon;
    }

    @Override
    public String a() {
        return body;
    }

    @Override
    public String b() {
        return callToAction;
    }

    @Override
    public String c() {
        return headline;
    }

    @Override
    public Double d() {
        return null;
    }
}
