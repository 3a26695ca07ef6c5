package setup;

import state.AdSettings;

/**
 * Receives the outcome of the subscription check: true when the subscription product was bought,
 * so ads are removed. Posts it, so it may be called from any thread.
 */
public final class SubscriptionStatus {
    public static final SubscriptionStatus w = new SubscriptionStatus();

    public final void c(Boolean subscribed) {
        AdSettings.adsRemoved.postValue(subscribed);
    }
}
