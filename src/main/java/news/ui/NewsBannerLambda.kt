/*
 * Wraps TopBanner as a lambda for the first list item.
 */
package news.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val NewsBannerLambda: @Composable LazyItemScope.() -> Unit = {
    TopBanner()
}
