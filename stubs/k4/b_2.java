// Stand-in for datatransport's time.Clock (obfuscated k4.b_2): a() = getTime() in milliseconds.
package k4;

public interface b_2 {
    long a();
}
