/*
 * Lazy-list item that draws the home AdSlot with 12 dp padding on the left and right and none
 * above or below; the item scope is unused.
 */
package home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralbenix.qyxyxxmfc.composepages.home.AdSlot

object HomePaddingItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AdSlot(Modifier.padding(horizontal = 12.dp, vertical = 0.dp))
    }
}
