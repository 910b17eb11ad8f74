package functions;

/** Marker for function types, as kotlin.Function is. */
public interface FunctionBase {
}
