/*
 * Hosts the news list in a fragment by returning a ComposeView whose content is NewsScreen inside
 * ToolkitTheme. When an item is clicked, openNewsDetail builds a NewsDetailActivity intent from
 * the item's date, title and detail, then starts it.
 */
package news.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.news.NewsDetailActivity

/** 新闻 Compose Fragment */
class NewsComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ToolkitTheme {
                    // `activity` is read when a click happens, not when the content is set, so a
                    // detached fragment passes null.
                    NewsScreen { openNewsDetail(activity, it) }
                }
            }
        }
    }

    private fun openNewsDetail(activity: Activity?, item: NewsItem) {
        // If there is no host activity, it returns without navigating, and the click is ignored.
        activity ?: return
        activity.startActivity(
            NewsDetailActivity.newIntent(
            context = activity,
            newsDate = item.date,
            newsTitle = item.title,
            newsDetail = item.detail
        )
        )
    }
}
