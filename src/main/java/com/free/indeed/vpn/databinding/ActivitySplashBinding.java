/*
 * Turns layout activity_splash into a binding for SplashScreen. inflate inflates it with no parent
 * and casts its root to ConstraintLayout, failing with ClassCastException otherwise. getRoot and
 * rootLayout both return that root, and no child is looked up.
 */
package com.free.indeed.vpn.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.indeed.vpn.R;

/** View binding of layout activity_splash. */
public final class ActivitySplashBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;

    private ActivitySplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        rootLayout = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashBinding((ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
