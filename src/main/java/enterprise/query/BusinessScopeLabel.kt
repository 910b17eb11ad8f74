/*
 * Composable value that draws a fixed bold 18sp heading string in a fixed color, so screens can
 * pass it as slot content.
 */
package enterprise.query

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val BusinessScopeLabel: @Composable () -> Unit = {
    Text(
        "\u7ECF\u8425\u8303\u56F4",
        color = Color(4280427042L),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}
