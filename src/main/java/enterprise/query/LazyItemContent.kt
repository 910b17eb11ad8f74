package enterprise.query

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Content of one lazy-list item. */
interface LazyItemContent {
    @Composable
    fun LazyItemScope.invoke()
}

/** Content of the lazy-list item at an index. */
interface LazyIndexedItemContent {
    @Composable
    fun LazyItemScope.invoke(index: Int)
}
