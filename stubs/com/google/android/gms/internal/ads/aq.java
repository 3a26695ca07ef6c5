// Stand-in for the Mobile Ads SDK's mediation adapter creator handed to the ad loader builder
// (no mediation adapters exist here).
package com.google.android.gms.internal.ads;

public final class aq {
}
