package reflect.model;

import kotlin.jvm.functions.Function0;

public interface Getter extends Member, Function0 {
}
