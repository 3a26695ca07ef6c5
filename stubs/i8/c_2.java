// Stand-in for com.google.firebase.inject.Provider (obfuscated i8.c_2).
package i8;

public interface c_2 {
    Object get();
}
