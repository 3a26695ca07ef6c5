// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException (obfuscated q8.e_2).
package q8;

public final class e_2 extends RemoteConfigException {
    /**
     * A public field here; the SDK exposes it through getThrottleEndTimeMillis().
     */
    public final long throttleEndTimeMillis;

    public e_2(long throttleEndTimeMillis) {
        super("Fetch was throttled until " + throttleEndTimeMillis, null);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
