/*
 * Lays out one company entry: a header row with logo, name and a follow button, then a row of
 * three labelled metrics, then a one-line description. The button's click handler is a
 * FollowToggleAction built from the current followed flag, the shared follow map, the mode and the
 * list. A tap therefore persists the new state and updates those snapshot collections.
 */
package app.mine

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
 * Extends ColumnScope so it can be placed directly in a caller's column. The context, followState,
 * mode and list parameters play no part in the layout and only pass through to the toggle action.
 */
@Composable
internal fun ColumnScope.CompanyCard(
    description: String,
    name: String,
    followed: Boolean,
    context: Context,
    followState: SnapshotStateMap<String, Boolean>,
    mode: String,
    list: SnapshotStateList<String>,
    legalRepresentative: String,
    registeredCapital: String,
    registrationDate: String,
) {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.placeholder_company),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
            )
            // weight(1f) gives the name the leftover width, which pushes the follow button to the
            // end of the row.
            Text(
                text = name,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Label, border and text colour all switch on followed, with a red style when the
            // company is already followed and a blue style otherwise. A new FollowToggleAction is
            // created on each composition, so it carries the flag passed to this call.
            Text(
                text = if (followed) "\u53D6\u6D88\u5173\u6CE8" else "\u5173\u6CE8\u4F01\u4E1A",
                modifier = Modifier
                    .clickable(onClick = FollowToggleAction(followed, context, name, followState, mode, list))
                    .border(1.dp, if (followed) Color(0xFFF7BABA) else Color(0xFFD5E1FF), RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = if (followed) Color(0xFFE64040) else Color(0xFF5B88FF),
                fontSize = 12.sp,
            )
        }
        // SpaceBetween spreads the three metric items across the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            MetricItem("\u6CD5\u5B9A\u4EE3\u8868\u4EBA", legalRepresentative)
            MetricItem("\u6CE8\u518C\u8D44\u672C", registeredCapital)
            MetricItem("\u6CE8\u518C\u65E5\u671F", registrationDate)
        }
        // A long description is cut to a single line and ends with an ellipsis.
        Text(
            text = description,
            color = Color(0xFFA1A9B8),
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
