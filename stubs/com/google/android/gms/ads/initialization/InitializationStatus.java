// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus
// (no mediation adapters here, so it carries nothing).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    @Override
    public String toString() {
        return "InitializationStatus(no adapters)";
    }
}
