// Stand-in for the `unused -> activate()` SuccessContinuation inside FirebaseRemoteConfig.fetchAndActivate (q8.a_2).
package q8;

public final class a_2 implements f6.SuccessContinuation {
    private final b_2 remoteConfig;

    public a_2(b_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public f6.i_2 then(Object unused) {
        return remoteConfig.activate();
    }
}
