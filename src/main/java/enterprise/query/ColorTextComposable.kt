/*
 * Holds a label's text and two colors and, when invoked inside composition, draws it with tag for
 * kind 0 or with Pill for any other kind.
 */
package enterprise.query

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Re-invokes a colored label composable, chosen by kind.
internal class ColorTextComposable(
    private val kind: Int,
    private val text: String,
    private val textColor: Color,
    private val bgColor: Color
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> tag(text, textColor, bgColor)
            else -> Pill(text, textColor, bgColor)
        }
    }
}
