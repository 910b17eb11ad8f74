package home

import androidx.compose.runtime.Composable
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.home.HomeScreen

/**
 * Index 0 draws HomeScreen and any other index renders themeContent inside ToolkitTheme; the
 * incoming changed value is ignored.
 */
class HomeSingletonLambdas(private val index: Int) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> HomeScreen()
            else -> ToolkitTheme(content = HomeComposableSingletons.themeContent)
        }
    }

    companion object {
        @JvmField
        val screenContent = HomeSingletonLambdas(0)
        @JvmField
        val themedScreenContent = HomeSingletonLambdas(1)
    }}
