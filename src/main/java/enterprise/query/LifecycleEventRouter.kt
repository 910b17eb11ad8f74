/*
 * Lifecycle observer whose behaviour is fixed by kind at construction; ObserverRegistration builds
 * the kind 0 form around a counter state.
 */
package enterprise.query

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryLambda

// Kind 0 bumps a refresh counter on resume; any other kind forwards to the saved state registry.
internal class LifecycleEventRouter(
    private val target: Any?,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (kind) {
            0 -> {
                val refreshTick = target as MutableIntState
                // Only ON_RESUME counts, so each return to the foreground raises the tick by one
                // and composables reading it recompose; other events are ignored.
                if (event === Lifecycle.Event.ON_RESUME) {
                    refreshTick.intValue = refreshTick.intValue + 1
                }
            }
            else -> SavedStateRegistryLambda.a(this.target as SavedStateRegistry?, source, event)
        }
    }
}
