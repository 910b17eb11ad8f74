/*
 * Wraps FollowHistoryScreen in the toolkit theme as a callable composable and wires its back
 * action to finish the hosting activity.
 */
package app.mine

import androidx.compose.runtime.Composable
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.mine.FollowAndHistoryActivity

internal class ScreenContentLambda(
    private val mode: String,
    private val activity: FollowAndHistoryActivity,
) {
    @Composable
    operator fun invoke() {
        ToolkitTheme {
            FollowHistoryScreen(mode, onBack = activity::finish)
        }
    }
}
