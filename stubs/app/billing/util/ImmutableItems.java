// Stands in for Play Billing's internal ImmutableList: an unmodifiable copy.
package app.billing.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImmutableItems<E> extends AbstractList<E> {
    private final List<E> items;

    private ImmutableItems(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> ImmutableItems<E> copyOf(Collection<? extends E> items) {
        return new ImmutableItems<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
