/*
 * Label content for a button placed in a row: the white 12 sp text "重试". The RowScope receiver is
 * accepted but not used.
 */
package home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object RetryButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("重试", color = Color.White, fontSize = 12.sp)
    }
}
