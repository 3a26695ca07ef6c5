/*
 * Turns layout activity_privacy into typed view fields. inflate inflates it with no parent and
 * casts its root to ConstraintLayout, and the constructor requires the check box, accept button,
 * ad frame and progress bar by id, throwing a NullPointerException naming the first one absent.
 */
package com.free.indeed.vpn.databinding;

import static com.free.indeed.vpn.databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.indeed.vpn.R;

/** View binding of layout activity_privacy. */
public final class ActivityPrivacyBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final CheckBox privacyCheckBox;
    public final Button acceptButton;
    public final FrameLayout nativeAdsView;
    public final ProgressBar progressBar;

    private ActivityPrivacyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // The root itself, not a child found by id.
        rootLayout = rootView;
        privacyCheckBox = require(rootView, R.id.privacyCheckBox);
        acceptButton = require(rootView, R.id.acceptButton);
        nativeAdsView = require(rootView, R.id.nativeAdsView);
        progressBar = require(rootView, R.id.progressBar);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The result is detached; the caller attaches getRoot, as PrivacyActivity does with
     * setContentView.
     */
    public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
        return new ActivityPrivacyBinding((ConstraintLayout) inflater.inflate(R.layout.activity_privacy, null, false));
    }
}
