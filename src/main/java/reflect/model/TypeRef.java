package reflect.model;

/** A type, as returned by Callable.getReturnType. */
public interface TypeRef {
}
