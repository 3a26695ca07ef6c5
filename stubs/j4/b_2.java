// Stand-in for datatransport's SynchronizationGuard.CriticalSection<T> (obfuscated j4.b_2): d() = execute().
package j4;

public interface b_2 {
    Object d();
}
