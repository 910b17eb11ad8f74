/*
 * Renders one company card inside a lazy list. The card has a header with an icon, the company
 * name and two tag pills, then a business-scope excerpt and a details link. The name and status
 * are read from detailState each time the card recomposes, while the scope text is fixed when the
 * card is built. Tapping the link only sets visibleState to true, so whatever owns that state must
 * show the details and later reset it. Content is an extension on LazyItemScope, so it can only be
 * called from inside a lazy list item.
 */
package enterprise.query

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R

/**
 * The two MutableState parameters are shared objects, so writes made here are seen by every other
 * holder of the same state.
 */
class EnterpriseInfoItem(
    private val businessScope: String,
    private val detailState: MutableState<EnterpriseProfile>,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        // The 8dp spacing separates the header row, the scope label, the scope text and the link.
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.mine_only),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reading detailState.value here ties this text to that state, so assigning a
                    // new profile redraws the name and the status pill.
                    Text(
                        text = detailState.value.name,
                        color = Color(0xFF323232),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    androidx.compose.foundation.layout.Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A blank status shows a fixed label in its place.
                        Pill(
                            if (detailState.value.status.isBlank()) "存续" else detailState.value.status,
                            Color(0xFF0FB773),
                            Color(0xFFE8FFF4)
                        )
                        // This second pill's label and colours are constant, so it shows on every
                        // card whatever the profile holds.
                        Pill("高新技术企业", Color(0xFF4A78FF), Color(0xFFEAF0FF))
                    }
                }
            }
            Text(text = "经营范围", color = Color(0xFF9DA3AE), fontSize = 12.sp)
            // Long scope text is cut to two lines with an ellipsis, so the card never grows past
            // that height for this field.
            Text(
                text = businessScope,
                color = Color(0xFF3A3F47),
                fontSize = 13.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // align(Alignment.End) pushes only this link to the right edge, overriding the
            // column's Start alignment. The click never sets the state back to false.
            Text(
                text = "查看详情",
                color = Color(0xFF2F6DFF),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.align(Alignment.End).clickable { visibleState.value = true }
            )
        }
    }
}
