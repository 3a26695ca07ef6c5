package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout activity_remove_ads_in_app (project code under its shrunk name; not a Google Ads
 * class). RemoveAdsInAppActivity looks the views up and passes them in this order.
 */
public final class av {
    /** the root */
    public final ConstraintLayout a;
    public final ImageView b;
    public final ProgressBar c;
    public final TextView d;
    public final TextView e;
    /** the root under its own id, parentLayout */
    public final ConstraintLayout f;
    public final TextView g;
    public final LinearLayout h;
    public final Button i;
    public final RecyclerView j;

    public av(ConstraintLayout rootView, ImageView backBtn, ProgressBar loadingPlans, TextView pageSubTitle,
            TextView pageTitle, ConstraintLayout parentLayout, TextView planInfo, LinearLayout productFeatureLayout,
            Button subscribeBtn, RecyclerView subscriptionPlan) {
        a = rootView;
        b = backBtn;
        c = loadingPlans;
        d = pageSubTitle;
        e = pageTitle;
        f = parentLayout;
        g = planInfo;
        h = productFeatureLayout;
        i = subscribeBtn;
        j = subscriptionPlan;
    }
}
