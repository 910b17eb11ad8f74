package reflect.model;

import kotlin.jvm.functions.Function1;

public interface Getter1 extends Accessor, Function1 {

}
