package reflect.model;

/** A callable's visibility. */
public enum Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
