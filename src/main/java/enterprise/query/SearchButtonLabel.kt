/*
 * Renders the search button's label from the querying flag, showing 查询中 while a query runs and 搜索
 * otherwise, and recomposes whenever that flag changes.
 */
package enterprise.query

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class SearchButtonLabel(private val querying: MutableState<Boolean>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(if (querying.value) "查询中" else "搜索", color = Color.White, fontSize = 13.sp)
    }
}
