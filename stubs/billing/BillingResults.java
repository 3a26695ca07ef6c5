// Stands in for Play Billing's BillingResult constants used by queryProductDetailsAsync.
package billing;

import r2.d_2;

public final class BillingResults {
    public static final d_2 SERVICE_DISCONNECTED = r2.q.h;
    public static final d_2 FEATURE_NOT_SUPPORTED = new d_2(-2, "Feature is not supported.");
    public static final d_2 SERVICE_ERROR = r2.q.f;
}
