// Stands in for Play Billing's Purchase: a() = getProducts(), the purchased product ids.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final List<String> products;

    public Purchase(String... productIds) {
        products = List.of(productIds);
    }

    public ArrayList<String> a() {
        return new ArrayList<>(products);
    }

    @Override
    public String toString() {
        return "Purchase. Products: " + products;
    }
}
