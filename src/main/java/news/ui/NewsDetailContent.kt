package news.ui

 /**
  * Holds two strings, a source date and a body, as a value type.
  */
 data class NewsDetailContent(
    val sourceDate: String,
    val body: String,
)
