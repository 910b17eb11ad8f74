/*
 * Builds the mine screen's lazy list in a fixed order: the header, one row of quick-action cards,
 * one MenuRow for each entry in actions, the ad slot and the closing spacer. Each click, from a
 * card or a menu row, is reduced to its MineAction and passed to onItemClick.
 */
package app.mine

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class MineLazyColumnContent(
    private val actions: List<MineMenuItem>,
    private val cards: List<MineQuickAction>,
    private val view: View,
    private val context: Context,
    private val onItemClick: (MineAction) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(
        listScope: LazyListScope
    ) {
        listScope.item(content = HeaderItemLambda)
        listScope.item {
            with(MineItemRow(
                view = view,
                context = context,
                items = cards,
                onClick = { onItemClick(it.action) }
            )) { Content() }
        }
        // Adds one list entry per element of actions, so an empty list adds none.
        listScope.items(actions) { item ->
            MenuRow(item.title, item.iconRes) {
                onItemClick(item.action)
            }
        }
        listScope.item(content = AdSlotItemLambda)
        listScope.item(content = NavigationBarSpacerLambda)
    }

}
