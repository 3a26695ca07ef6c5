package com.free.indeed.vpn.databinding;

import android.view.View;

/** The view lookup of the hand-written view bindings: a required view that is absent fails at once. */
public final class BindingViews {
    private BindingViews() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
