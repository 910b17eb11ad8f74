// Stand-in for androidx.savedstate.SavedStateRegistry's obfuscated static lambda "a" (the lifecycle
// observer of performAttach): saving state is allowed between ON_START and ON_STOP.
package androidx.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class SavedStateRegistryLambda {
    private SavedStateRegistryLambda() {
    }

    public static void a(SavedStateRegistry registry, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.setAllowingSavingState$savedstate_release(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.setAllowingSavingState$savedstate_release(false);
        }
    }
}
