/*
 * Draws one label-over-value pair for InfoRow: a grey 12sp label above a darker 14sp value, with
 * the caller's modifier setting its width.
 */
package enterprise.query

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun InfoColumn(label: String, value: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = Color(0xFF9AA1AD),
            fontSize = 12.sp
        )
        // Blank or whitespace-only values show as "-", so fields missing from the response still
        // fill their column.
        Text(
            text = if (value.isBlank()) "-" else value,
            color = Color(0xFF3A3F47),
            fontSize = 14.sp
        )
    }
}
