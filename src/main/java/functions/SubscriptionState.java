package functions;

/** A Kotlin function type (Function1). */
public interface SubscriptionState extends kotlin.jvm.functions.Function1<Object, Object> {
}
