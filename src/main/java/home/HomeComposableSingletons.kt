package home

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.home.SearchEntry
import enterprise.query.DeferredNavigationAction

/** Home tab content: fragmentContent is ToolkitTheme around themeContent, which is the home screen. */
object HomeComposableSingletons {
    val themeContent: @Composable () -> Unit = { HomeSingletonLambdas.screenContent() }
    val fragmentContent: @Composable () -> Unit = { HomeSingletonLambdas.themedScreenContent() }
}

// SearchEntry for a DeferredNavigationAction, as the home lambdas and HomeScreenContent pass it.
@Composable internal fun searchEntry(onSearch: DeferredNavigationAction) = SearchEntry { onSearch() }
