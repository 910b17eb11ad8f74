/*
 * Lays out a list of quick actions as one full-width row of cards inside a lazy list item,
 * followed by a 14 dp spacer. Each card gets an equal share of the row's width. A card's click
 * hands its own action to onClick.
 */
package app.mine

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MineItemRow(
    private val items: List<MineQuickAction>,
    private val view: View,
    private val context: Context,
    private val onClick: (MineQuickAction) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1 on every card splits the width left after the padding and the 10 dp gaps
            // evenly. For example, three cards on a 360 dp row get (360 - 28 - 20) / 3 = 104 dp
            // each.
            items.forEach { action ->
                QuickActionCard(
                    title = action.title,
                    subtitle = action.subtitle,
                    iconRes = action.iconRes,
                    modifier = Modifier.weight(1f),
                    action = { onClick(action) },
                )
            }
        }
        // The spacer is emitted in the same item, after the Row.
        Spacer(Modifier.height(14.dp))
    }
}
