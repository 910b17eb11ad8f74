package reflect.model;

public interface Accessor extends Function {
}
