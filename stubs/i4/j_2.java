// Stand-in for datatransport's SQLiteEventStore.Function<T, U> (obfuscated i4.j_2): apply(value).
package i4;

public interface j_2 {
    Object apply(Object value);
}
