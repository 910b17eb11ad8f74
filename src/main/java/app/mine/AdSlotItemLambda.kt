/*
 * Holds one shared lazy-list item body that shows AdSlot with 14 dp horizontal and 12 dp vertical
 * padding.
 */
package app.mine

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AdSlotItemLambda: @Composable LazyItemScope.() -> Unit = {
    AdSlot(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp))
}
