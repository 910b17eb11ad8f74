package reflect.model;

import kotlin.jvm.functions.Function1;

public interface Setter extends Accessor, Function1 {
}
