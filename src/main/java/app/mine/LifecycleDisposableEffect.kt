/*
 * Loads the follow names once when the effect starts, then registers a ResumeObserver so the same
 * refresh runs on each resume. Disposing the effect unregisters the observer.
 */
package app.mine

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.LifecycleOwner

internal fun DisposableEffectScope.LifecycleDisposableEffect(
    owner: LifecycleOwner,
    mode: String,
    context: Context,
    list: SnapshotStateList<String>,
    followState: SnapshotStateMap<String, Boolean>,
): DisposableEffectResult {
    refreshFollowNames(mode, context, list, followState)
    val observer = ResumeObserver(mode, context, list, followState)
    owner.lifecycle.addObserver(observer)
    // Removing the observer on dispose stops it from outliving the composition or refreshing a
    // list that is no longer shown.
    return onDispose { owner.lifecycle.removeObserver(observer) }
}
