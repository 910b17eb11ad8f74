package home

import androidx.compose.runtime.Composable
import app.invoice.compose.InvoiceSearchUi
import app.invoice.compose.FailedState
import app.invoice.compose.LoadingState
import app.mine.HeaderSection
import app.mine.MineEmpty
import app.mine.MineLoading
import com.ralbenix.qyxyxxmfc.composepages.home.EmptyBlock
import com.ralbenix.qyxyxxmfc.composepages.home.HeaderBanner
import com.ralbenix.qyxyxxmfc.composepages.home.HomeScreen

/**
 * Holds only the flags of a parameterless composable; indices 0 to 8 select the target and any
 * other index falls back to news.ui.TopBanner.
 */
class FlagComposableLambda(private val flags: Int, private val index: Int) {
    @Composable
    operator fun invoke() {
        when (index) {
            // The stored flags are kept but no longer passed on: the Compose compiler adds them.
            0 -> EmptyBlock()
            1 -> HeaderBanner()
            2 -> HomeScreen()
            3 -> FailedState()
            4 -> LoadingState()
            5 -> InvoiceSearchUi.searchEmptyState()
            6 -> HeaderSection()
            7 -> MineEmpty()
            8 -> MineLoading()
            else -> news.ui.TopBanner()
        }
    }
}
