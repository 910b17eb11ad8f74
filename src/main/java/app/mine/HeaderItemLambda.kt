/*
 * Holds one shared lazy-list item body that draws HeaderSection and then a 14 dp spacer below it.
 */
package app.mine

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val HeaderItemLambda: @Composable LazyItemScope.() -> Unit = {
    HeaderSection()
    Spacer(modifier = Modifier.height(14.dp))
}
