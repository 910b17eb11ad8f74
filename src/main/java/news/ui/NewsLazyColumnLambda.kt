/*
 * Fills a LazyColumn as a function over LazyListScope. It first adds a banner, an ad slot and a
 * rounded white strip, then one row per news item, with dividers between the rows. A click on a
 * row forwards that row's NewsItem to onItemClick.
 */
package news.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class NewsLazyColumnLambda(
    private val items: List<NewsItem>,
    private val onItemClick: (NewsItem) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The call order sets the list order: banner, then ad slot, then white strip, then the
            // news rows.
            item(content = NewsBannerLambda)
            item(content = NewsAdSlotLambda)
            item(content = NewsBackgroundLambda)
            itemsIndexed(items = items) { index, item ->
                NewsRow(item) { onItemClick(item) }
                // Puts a divider under every row except the last. With three items, indexes 0 and
                // 1 get one and index 2 does not. An empty list adds no rows and no dividers.
                if (index != items.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(horizontal = 12.dp),
                        thickness = 1.dp,

                        color = Color(0xFFEDEFF3),
                    )
                }
            }
        }
    }
}
