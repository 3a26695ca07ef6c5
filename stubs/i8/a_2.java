// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler (obfuscated i8.a_2): e(provider) = handle.
package i8;

public interface a_2 {
    void e(c_2 provider);
}
