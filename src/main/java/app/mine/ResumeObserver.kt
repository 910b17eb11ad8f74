/*
 * Listens to lifecycle events and runs refreshFollowNames with its stored mode, context, list and
 * follow map, but only on ON_RESUME, ignoring every other event.
 */
package app.mine

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Reloads the list every time the screen comes back to the foreground.
internal class ResumeObserver(
    private val mode: String,
    private val context: Context,
    private val list: SnapshotStateList<String>,
    private val followState: SnapshotStateMap<String, Boolean>,
) : LifecycleEventObserver {
    /**
     * The source parameter is unused, so the observer acts on the values given at construction,
     * not on the owner that sent the event.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            refreshFollowNames(mode, context, list, followState)
        }
    }
}
