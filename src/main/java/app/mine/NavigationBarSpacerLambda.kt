/*
 * Holds the last lazy-list item: a spacer given a 14 dp height followed by navigation-bar inset
 * padding, placed after the ad slot in MineLazyColumnContent.
 */
package app.mine

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val NavigationBarSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(14.dp)
            .navigationBarsPadding()
    )
}
