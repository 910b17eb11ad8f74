package news.ui

/** One news row; detail is optional, the detail screen looks the body up by title. */
data class NewsItem(val title: String, val source: String, val date: String, val detail: String = "")
