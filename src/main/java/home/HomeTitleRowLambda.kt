/*
 * Draws a lazy-list section title: a row padded 12 dp at each side, holding two bold "/" marks, a
 * 6 dp gap and the bold heading "企业推荐", all in one shared color.
 */
package home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object HomeTitleRowLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Children are placed from the start edge and centred vertically, so the 22 sp marks and
        // the 20 sp heading share a centre line.
        Row(Modifier.padding(horizontal = 12.dp, vertical = 0.dp), Arrangement.Start, Alignment.CenterVertically) {
            // Color(Long) reads the value as packed ARGB, and the same value is repeated in all
            // three Text calls, so a color change must be made in each of them.
            Text("/", color = Color(4281232383L), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text("/", color = Color(4281232383L), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(6.dp))
            Text("企业推荐", color = Color(4281232383L), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }
}
