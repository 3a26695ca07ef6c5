// Stand-in for the Mobile Ads SDK's NativeAdOptions parcel (version, returnUrlsForImageAssets, image
// orientation, requestMultipleImages, AdChoices placement, video options, customMuteThisAd, media
// aspect ratio).
package com.google.android.gms.internal.ads;

import u4.u2_2;

public final class dl {
    public final int version;
    public final int adChoicesPlacement;
    public final u2_2 videoOptions;

    public dl(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int adChoicesPlacement,
              u2_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
    }
}
