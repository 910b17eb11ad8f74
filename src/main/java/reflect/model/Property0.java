package reflect.model;

import kotlin.jvm.functions.Function0;


public interface Property0 extends Property, Function0 {
    Object get();

    Object getDelegate();

    Getter getGetter();
}
