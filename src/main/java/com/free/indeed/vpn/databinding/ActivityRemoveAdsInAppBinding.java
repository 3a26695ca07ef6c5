/*
 * Holds the views of layout activity_remove_ads_in_app as final fields. It does no inflating and
 * no checking: the public constructor stores each argument as given, null included, so a missing
 * view shows up only later, when a field is used.
 */
package com.free.indeed.vpn.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout activity_remove_ads_in_app. RemoveAdsInAppActivity looks the views up and
 * passes them in this order.
 */
public final class ActivityRemoveAdsInAppBinding {
    /** the root */
    public final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final ProgressBar loadingPlans;
    public final TextView pageSubTitle;
    public final TextView pageTitle;
    /** the root under its own id, parentLayout */
    public final ConstraintLayout parentLayout;
    public final TextView planInfo;
    public final LinearLayout productFeatureLayout;
    public final Button subscribeBtn;
    public final RecyclerView subscriptionPlan;

    /**
     * The parameters match the fields in order. pageSubTitle, pageTitle and planInfo are all
     * TextView, and rootView and parentLayout are both ConstraintLayout, so swapping two of them
     * still compiles and silently binds the wrong view.
     */
    public ActivityRemoveAdsInAppBinding(ConstraintLayout rootView, ImageView backBtn, ProgressBar loadingPlans, TextView pageSubTitle,
            TextView pageTitle, ConstraintLayout parentLayout, TextView planInfo, LinearLayout productFeatureLayout,
            Button subscribeBtn, RecyclerView subscriptionPlan) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.loadingPlans = loadingPlans;
        this.pageSubTitle = pageSubTitle;
        this.pageTitle = pageTitle;
        this.parentLayout = parentLayout;
        this.planInfo = planInfo;
        this.productFeatureLayout = productFeatureLayout;
        this.subscribeBtn = subscribeBtn;
        this.subscriptionPlan = subscriptionPlan;
    }
}
