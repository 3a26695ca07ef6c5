// Stand-in for FCM's RequestDeduplicator (obfuscated n8.s_2): b = getTokenRequests, the running request per key.
package n8;

import java.util.HashMap;
import java.util.Map;

public final class s_2 {
    public final Map<String, f6.i_2> b = new HashMap<>();
}
