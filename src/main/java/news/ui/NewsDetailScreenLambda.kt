/*
 * Shows the news detail screen for a title, and the back action finishes the given
 * NewsDetailActivity. Themed wraps the same Screen in ToolkitTheme.
 */
package news.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.news.NewsDetailActivity

internal class NewsDetailScreenLambda(
    private val title: String,
    private val activity: NewsDetailActivity,
) {
    @Composable
    fun Screen() {
        // Keyed on activity, so the same onBack instance is kept across recompositions.
        val onBack: () -> Unit = remember(activity) { { activity.finish() } }
        newsDetailScreen(title, onBack)
    }

    @Composable
    fun Themed() {
        ToolkitTheme {
            Screen()
        }
    }
}
