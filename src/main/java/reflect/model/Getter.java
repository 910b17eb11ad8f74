package reflect.model;

import kotlin.jvm.functions.Function0;

public interface Getter extends Accessor, Function0 {
}
