/*
 * Holds a list-item lambda that shows an AdSlot inset by 12 dp on each side.
 */
package news.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val NewsAdSlotLambda: @Composable LazyItemScope.() -> Unit = {
    AdSlot(Modifier.padding(horizontal = 12.dp))
}
