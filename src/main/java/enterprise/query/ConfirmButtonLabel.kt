/*
 * Button content as a RowScope composable value: a fixed label in bold white, passed where a
 * Button expects its content lambda.
 */
package enterprise.query

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal val ConfirmButtonLabel: @Composable RowScope.() -> Unit = {
    Text("\u786E\u5B9A", color = Color.White, fontWeight = FontWeight.Bold)
}
