/*
 * Draws a page header inside a lazy list item, with a centred title and a back glyph. Both texts
 * share one Box: contentAlignment centres the title, while the glyph uses its own CenterStart
 * alignment. Because of this the glyph sits over the left edge rather than shifting the title off
 * centre.
 */
package enterprise.query

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class EnterpriseTitleBar(
    private val onBack: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "企业详情",
                color = Color(0xFF222222),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Only this glyph is clickable. Tapping it calls the caller's onBack and does nothing
            // else.
            Text(
                text = "<",
                color = Color(0xFF222222),
                fontSize = 28.sp,
                modifier = Modifier.align(Alignment.CenterStart).clickable { onBack() }
            )
        }
    }
}
