package reflect.model;

public interface MutableProperty extends Property0, Property {
    public Setter getSetter();
}
