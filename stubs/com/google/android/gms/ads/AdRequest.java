// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest; field a is the internal request.
package com.google.android.gms.ads;

import u4.x1_2;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public final x1_2 a;

    AdRequest(x1_2 request) {
        a = request;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(new x1_2(MobileAds.getRequestConfiguration().getMaxAdContentRating()));
        }
    }
}
