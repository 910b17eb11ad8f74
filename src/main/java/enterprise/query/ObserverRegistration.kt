/*
 * DisposableEffect body: each time the effect starts, it adds a kind 0 LifecycleEventRouter around
 * refreshTick to the owner's lifecycle. It returns a LifecycleObserverDisposable built from that
 * owner and observer, and the !! on owner throws if it is null.
 */
package enterprise.query

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.LifecycleOwner

internal class ObserverRegistration(
    private val owner: LifecycleOwner?,
    private val refreshTick: MutableIntState?,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventRouter(refreshTick, 0)
        owner!!.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer, 0)
    }
}
