/*
 * Draws a full-width header row for a lazy list, with the title centred and a tappable glyph
 * pinned to the start edge that calls the supplied back callback.
 */
package app.mine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.BackButtonItem(
    title: String,
    onBack: () -> Unit,
) {
    // Centre alignment places the title, while the second Text sets its own start alignment, so
    // both share one row.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = title,
            color = Color(0xFF1F2430),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Only this glyph is clickable, so tapping the title does nothing.
        Text(
            text = "\u003C",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable { onBack() },
            color = Color(0xFF4B5565),
            fontSize = 24.sp,
        )
    }
}
