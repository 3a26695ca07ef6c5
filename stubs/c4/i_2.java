// Stand-in for datatransport's TransportContext (obfuscated c4.i_2): a backend name and a priority.
package c4;

public final class i_2 {
    public final String backendName;
    public final int priority;

    public i_2(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
