package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of a Kotlin lambda class of the given arity. */
public abstract class ArityLambda extends Lambda<Object> {
    protected ArityLambda(int arity) {
        super(arity);
    }
}
