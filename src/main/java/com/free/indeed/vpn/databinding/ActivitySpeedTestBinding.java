/*
 * Turns layout activity_speed_test into a binding. inflate inflates it with no parent and casts
 * its root to ConstraintLayout, which getRoot and rootLayout both return; no child views are
 * looked up, so the layout needs no particular ids.
 */
package com.free.indeed.vpn.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.indeed.vpn.R;

/** View binding of layout activity_speed_test. */
public final class ActivitySpeedTestBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;

    private ActivitySpeedTestBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        rootLayout = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySpeedTestBinding inflate(LayoutInflater inflater) {
        return new ActivitySpeedTestBinding((ConstraintLayout) inflater.inflate(R.layout.activity_speed_test, null, false));
    }
}
