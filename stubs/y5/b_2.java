// Stands in for Play Billing's internal immutable list (obfuscated y5.b_2); x is its empty instance.
package y5;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final List<Object> x = Collections.emptyList();
}
