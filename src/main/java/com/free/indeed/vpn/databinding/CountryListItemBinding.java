/*
 * Turns one row of layout country_list_item into typed fields. inflate builds the row against
 * parent and adds it when asked; the constructor then requires five child views by id, throwing a
 * NullPointerException naming the first absent one.
 */
package com.free.indeed.vpn.databinding;

import static com.free.indeed.vpn.databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.indeed.vpn.R;

/** View binding of layout country_list_item. */
public final class CountryListItemBinding {
    private final FrameLayout rootView;
    public final LinearLayout parentView;
    public final ImageView countryFlag;
    public final TextView countryName;
    public final TextView countryCity;
    public final TextView selectionStatus;

    private CountryListItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Here parentView is a child found by id, not the root.
        parentView = require(rootView, R.id.parentView);
        countryFlag = require(rootView, R.id.countryFlag);
        countryName = require(rootView, R.id.countryName);
        countryCity = require(rootView, R.id.countryCity);
        selectionStatus = require(rootView, R.id.selectionStatus);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CountryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false builds the root's layout params for parent's
        // type yet still returns the row itself. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.country_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CountryListItemBinding((FrameLayout) root);
    }
}
