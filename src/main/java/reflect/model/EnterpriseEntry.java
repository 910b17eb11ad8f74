package reflect.model;

/** A callable's visibility. */
public enum EnterpriseEntry {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
