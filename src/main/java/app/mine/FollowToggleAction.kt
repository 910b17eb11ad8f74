/*
 * Handles a follow-button tap by flipping the captured followed flag and writing it into the
 * stored profile for the company. It then mirrors the new value in the shared follow map and, in
 * follow mode, removes an unfollowed name from the list.
 */
package app.mine

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.support.EnterpriseProfileStore
import enterprise.query.EnterpriseProfile

internal class FollowToggleAction(
    private val followed: Boolean,
    private val context: Context,
    private val companyName: String,
    private val followState: SnapshotStateMap<String, Boolean>,
    private val mode: String,
    private val list: SnapshotStateList<String>,
) : () -> Unit {
    override fun invoke() {
        val nextValue = !this.followed
        // When no profile is stored, a fresh EnterpriseProfile for the name is saved, so the first
        // tap creates the record.
        val base = EnterpriseProfileStore.loadProfile(this.context, this.companyName)
            ?: EnterpriseProfile(this.companyName)
        EnterpriseProfileStore.saveProfile(this.context, base.copy(followed = nextValue))
        this.followState[this.companyName] = nextValue
        // An unfollowed company leaves the follow list right away
        if (this.mode == "follow" && this.followed) {
            this.list.remove(this.companyName)
        }
    }
}
