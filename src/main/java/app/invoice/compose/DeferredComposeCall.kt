/*
 * Holds a label, an icon and a click body, and picks the widget when composed: a TopToolCard for
 * opKind 0, or a MenuRow for any other value.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import app.mine.MenuRow
import enterprise.query.EnterpriseActionLambda

/**
 * 按 opKind 调用发票顶部工具卡（0）或菜单行（其他值）组件。
 */
internal class DeferredComposeCall(
    private val opKind: Int,
    private val label: String,
    private val iconRes: Int,
    private val body: () -> Unit,
) {
    @Composable
    fun Content() {
        when (opKind) {
            0 -> {
                TopToolCard(
                    title = label,
                    iconRes = iconRes,
                    onClick = body,
                )
            }
            else -> {
                // MenuRow takes an EnterpriseActionLambda, so body must already be one; if it is
                // not, this cast throws ClassCastException during composition.
                val onClick = body as EnterpriseActionLambda
                MenuRow(
                    title = label,
                    iconRes = iconRes,
                    action = onClick,
                )
            }
        }
    }
}
