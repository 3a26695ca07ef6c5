// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.MediaView (no media is played).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaView extends FrameLayout {
    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the type; the SDK applies it to the image the view shows.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
    }
}
