package app.support;

/** The cast the billing flow makes to the removed SkuDetails type: the value as it is. */
public final class TypeCasts {
    private TypeCasts() {
    }

    public static Object castToRemovedType(Object value) {
        return value;
    }
}
