package reflect.model;

/** An element that can carry annotations. */
public interface Annotated {
}
