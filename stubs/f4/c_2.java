// Stand-in for datatransport's LogEventDropped.Reason (obfuscated f4.c_2): t = getNumber().
package f4;

public enum c_2 {
    REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1), CACHE_FULL(2), PAYLOAD_TOO_BIG(3), MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5), SERVER_ERROR(6);

    public final int t;

    c_2(int number) {
        this.t = number;
    }
}
