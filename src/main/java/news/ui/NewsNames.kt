package news.ui

/** Ad slot index of the news banner (home 0, invoice 1, mine 2). */
const val BannerNewsId = 3
