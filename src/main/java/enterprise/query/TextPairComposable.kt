/*
 * Holds a title and a value and, when invoked inside composition, draws them with metric for kind
 * 0 or with MetricItem for any other kind.
 */
package enterprise.query

import androidx.compose.runtime.Composable
import app.mine.MetricItem

// Re-invokes a title/value composable, chosen by kind.
internal class TextPairComposable(
    private val kind: Int,
    private val title: String,
    private val value: String
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> metric(title, value)
            else -> MetricItem(title, value)
        }
    }
}
