package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of a Kotlin lambda class of the given arity. */
public abstract class FunctionBase extends Lambda<Object> {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
