// Stand-in for an obfuscated Material text-field interface that app/handlers/MultiDispatch implements.
package textfield;

public interface CompositeFilter {
}
