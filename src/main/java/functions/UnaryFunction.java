package functions;

/** A one-argument Kotlin function (Function1). */
public interface UnaryFunction extends SubscriptionState {
}
