package functions;

/** A Kotlin function type (Function0). */
public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
