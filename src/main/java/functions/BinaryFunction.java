package functions;

/** A Kotlin function type (Function2). */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
