package reflect.model;

import kotlin.jvm.functions.Function1;

public interface SetterFunction extends Member, Function1 {
}
