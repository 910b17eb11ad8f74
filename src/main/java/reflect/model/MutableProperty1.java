package reflect.model;

public interface MutableProperty1 extends Property1, Property {
}
