package reflect.model;

import kotlin.jvm.functions.Function1;

public interface Property1 extends Property, Function1 {
    Object get(Object obj);

    Object getDelegate(Object owner);

    Getter1 getGetter();
}
