/*
 * Returns the inside of a quick-action card as a ColumnScope content lambda instead of drawing it,
 * so a caller can pass it to a column-based container. The lambda lays out one full-size row with
 * 12 dp side padding, vertically centred: a 28 dp icon, a 10 dp gap, then the title stacked above
 * the subtitle.
 */
package app.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Not composable itself; the three arguments are captured by the returned lambda and read each
 * time it composes.
 */
internal fun QuickActionCardContent(
    iconRes: Int,
    title: String,
    subtitle: String,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title also serves as the icon's content description.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = title,
            modifier = Modifier.size(28.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is bold at 16 sp. The subtitle sits 4 dp below it, at 12 sp and in a
            // different color.
            Text(
                text = title,
                color = Color(0xFF303030),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = Color(0xFF9C9C9C),
                fontSize = 12.sp
            )
        }
    }
}
