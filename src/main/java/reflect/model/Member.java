package reflect.model;

public interface Member extends Function5 {
}
