/*
 * Draws the inside of a top tool card: a 26 dp icon centred above its label, with the pair centred
 * both ways in whatever space the parent gives. The label also serves as the image's content
 * description, so screen readers announce the same text that is shown.
 */
package app.invoice.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TopToolCardContent(
    @androidx.annotation.DrawableRes private val iconRes: Int,
    private val label: String,
) {
    @Composable
    fun Content() {
        // fillMaxSize takes the parent's bounds, so the caller sets the card size. The 10 dp
        // vertical padding keeps the icon and text off the top and bottom edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = label,
                modifier = Modifier.size(26.dp),
            )
            // An 8 dp gap separates the icon from the label.
            Spacer(Modifier.height(8.dp))
            // fillMaxWidth together with TextAlign.Center centres each line of a long label across
            // the full card width, not just within the text's own box.
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF414141),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
