/*
 * Turns layout activity_main into typed view fields. inflate inflates the layout with no parent
 * and casts its root to DrawerLayout. The private constructor then finds each listed view by id
 * through BindingViews.require, in field order, so a layout missing any of these ids throws a
 * NullPointerException naming the first absent one before a binding exists. Callers hand getRoot
 * to setContentView and then read the fields, which are final and all belong to that one
 * inflation.
 */
package com.free.indeed.vpn.databinding;

import static com.free.indeed.vpn.databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.free.indeed.vpn.R;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** View binding of layout activity_main. */
public final class ActivityMainBinding {
    /**
     * The same DrawerLayout as drawerLayout; it is kept private and handed out by getRoot.
     */
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final LinearLayout mainLayout;
    public final TextView drawer;
    public final TextView smartVPN;
    public final TextView pro;
    public final NavigationView navView;
    public final SlidingUpPanelLayout slidingLayout;
    public final LinearLayout statusLayout;
    public final RelativeLayout relativeLayout;
    public final LottieAnimationView startVpn;
    public final ImageView connectionStatusIcon;
    public final TextView connectionStatusLabel;
    public final LinearLayout connectionInfoLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout timmerLayout;
    public final TextView timerText;
    public final LinearLayout detailsLayout;
    public final LinearLayout speedLayout;
    public final TextView downloadTxt;
    public final TextView download;
    public final View divider;
    public final TextView uploadTxt;
    public final TextView upload;
    public final LinearLayout nativeAdsContainer;
    public final TextView nativeAdsLabel;
    public final FrameLayout nativeAdsView;
    public final LinearLayout collapsedLayout;
    public final LinearLayout selectedCountryPanel;
    public final ImageView selectedCountryFlag;
    public final TextView selectedCountryName;
    public final TextView countryCity;
    public final TextView expandedHeader;
    public final Button btnSelectLocation;
    public final LinearLayout expandedLayout;
    public final FrameLayout framelayoutNativeAdCountry;
    public final ListView countryListView;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The drawer is the root itself, so it needs no lookup and no id of its own in the layout.
        drawerLayout = rootView;
        // require searches the whole tree below rootView, and its result is cast to the field's
        // type at this assignment. A view with the right id but another class therefore fails here
        // with ClassCastException, not inside require.
        mainLayout = require(rootView, R.id.mainLayout);
        drawer = require(rootView, R.id.drawer);
        smartVPN = require(rootView, R.id.smartVPN);
        pro = require(rootView, R.id.pro);
        navView = require(rootView, R.id.navView);
        slidingLayout = require(rootView, R.id.slidingLayout);
        statusLayout = require(rootView, R.id.statusLayout);
        relativeLayout = require(rootView, R.id.relativeLayout);
        startVpn = require(rootView, R.id.startVpn);
        connectionStatusIcon = require(rootView, R.id.connectionStatusIcon);
        connectionStatusLabel = require(rootView, R.id.connectionStatusLabel);
        connectionInfoLayout = require(rootView, R.id.connectionInfoLayout);
        infoLayout = require(rootView, R.id.infoLayout);
        timmerLayout = require(rootView, R.id.timmerLayout);
        timerText = require(rootView, R.id.timerText);
        detailsLayout = require(rootView, R.id.detailsLayout);
        speedLayout = require(rootView, R.id.speedLayout);
        downloadTxt = require(rootView, R.id.downloadTxt);
        download = require(rootView, R.id.download);
        divider = require(rootView, R.id.divider);
        uploadTxt = require(rootView, R.id.uploadTxt);
        upload = require(rootView, R.id.upload);
        nativeAdsContainer = require(rootView, R.id.nativeAdsContainer);
        nativeAdsLabel = require(rootView, R.id.nativeAdsLabel);
        nativeAdsView = require(rootView, R.id.nativeAdsView);
        collapsedLayout = require(rootView, R.id.collapsedLayout);
        selectedCountryPanel = require(rootView, R.id.selectedCountryPanel);
        selectedCountryFlag = require(rootView, R.id.selectedCountryFlag);
        selectedCountryName = require(rootView, R.id.selectedCountryName);
        countryCity = require(rootView, R.id.countryCity);
        expandedHeader = require(rootView, R.id.expandedHeader);
        btnSelectLocation = require(rootView, R.id.btnSelectLocation);
        expandedLayout = require(rootView, R.id.expandedLayout);
        framelayoutNativeAdCountry = require(rootView, R.id.framelayoutNativeAdCountry);
        // This is the last lookup. Adding a field means adding its require call here too, or the
        // final field stays unassigned and the class does not compile.
        countryListView = require(rootView, R.id.countryListView);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's XML layout params are not resolved against one and the
     * root stays detached until the caller attaches it. The cast fails with ClassCastException if
     * the layout's root is not a DrawerLayout.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
