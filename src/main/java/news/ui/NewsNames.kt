package news.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Ad slot index of the news banner (home 0, invoice 1, mine 2). */
const val BannerNewsId = 3

// The lower-case names callers use for the news composables.
@Composable
fun newsScreen(onItemClick: (NewsItem) -> Unit) = NewsScreen(onItemClick)

@Composable
fun topBanner() = TopBanner()

@Composable
fun adSlot(modifier: Modifier) = AdSlot(modifier)

@Composable
fun newsRow(item: NewsItem, onClick: () -> Unit) = NewsRow(item, onClick)
