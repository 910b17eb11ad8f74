/*
 * Returns a composable lambda that shows MineScreen for kind 0 and NewsScreen for any other kind,
 * both given content.
 */
package app.mine

import androidx.compose.runtime.Composable
import news.ui.NewsScreen

internal fun RecomposeWrapper(
    kind: Int,
    content: (Any?) -> Unit,
): @Composable () -> Unit = {
    when (kind) {
        0 -> MineScreen(content)
        else -> NewsScreen(content)
    }
}
