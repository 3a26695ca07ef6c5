// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (a fetch that failed).
package q8;

public class RemoteConfigException extends Exception {
    public RemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
