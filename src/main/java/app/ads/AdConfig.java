package app.ads;

/** One ad slot from the Remote Config's ad_ids: its unit id, whether it is on, and its load state. */
public final class AdConfig {
    public final String adUnitId;
    public boolean enabled;
    /** A load is in flight; a finished or failed load clears it. */
    public boolean isRequested;
    public int retryCount;
    /** The slot's ad is kept for the slot itself and not handed out to others. */
    public boolean isRandom;
    /** The loaded ad, or for the country-list slot the list of them. */
    public Object ad;

    public AdConfig(String adUnitId, boolean enabled) {
        this.adUnitId = adUnitId;
        this.enabled = enabled;
    }
}
