// Stands in for Play Billing's internal ImmutableList.copyOf.
package billingutil;

import app.billing.util.ImmutableItems;
import java.util.Collection;
import java.util.List;

public final class ListCopies {
    public static <E> List<E> copyOf(Collection<? extends E> items) {
        return ImmutableItems.copyOf(items);
    }
}
