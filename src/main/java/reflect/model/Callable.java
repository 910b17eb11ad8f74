package reflect.model;

import java.util.List;
import java.util.Map;

public interface Callable extends Annotated {

    public Object call(Object... args);

    public Object callBy(Map args);

    public List getParameters();

    public TypeRef getReturnType();

    public List getTypeParameters();

    public Visibility getVisibility();

    public boolean isAbstract();

    public boolean isFinal();

    public boolean isOpen();

    public boolean isSuspend();
}
