package home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralbenix.qyxyxxmfc.composepages.home.AdSlot
import com.ralbenix.qyxyxxmfc.composepages.home.EmptyBlock
import com.ralbenix.qyxyxxmfc.composepages.home.ErrorBlock
import com.ralbenix.qyxyxxmfc.composepages.home.HeaderBanner
import com.ralbenix.qyxyxxmfc.composepages.home.HomeScreen
import com.ralbenix.qyxyxxmfc.composepages.home.SearchEntry
import enterprise.query.DeferredNavigationAction

/** Home tab content: fragmentContent is ToolkitTheme around themeContent, which is the home screen. */
object HomeComposableSingletons {
    val themeContent: @Composable () -> Unit = { HomeSingletonLambdas.screenContent() }
    val fragmentContent: @Composable () -> Unit = { HomeSingletonLambdas.themedScreenContent() }
}

// The names the home lambdas and HomeScreenContent use for the composepages/home composables.
@Composable fun headerBanner() = HeaderBanner()
@Composable fun emptyBlock() = EmptyBlock()
@Composable fun homeScreen() = HomeScreen()
@Composable fun adSlot(modifier: Modifier) = AdSlot(modifier)
@Composable fun errorBlock(onRetry: () -> Unit) = ErrorBlock(onRetry)
@Composable internal fun searchEntry(onSearch: DeferredNavigationAction) = SearchEntry { onSearch() }

object EnterpriseHomeComposables {
    @Composable fun headerBanner() = HeaderBanner()
    @Composable fun emptyBlock() = EmptyBlock()
    @Composable fun homeScreen() = HomeScreen()
    @Composable fun adSlot(modifier: Modifier) = AdSlot(modifier)
    @Composable fun errorBlock(onRetry: () -> Unit) = ErrorBlock(onRetry)
    @Composable internal fun searchEntry(onSearch: DeferredNavigationAction) = SearchEntry { onSearch() }
}
