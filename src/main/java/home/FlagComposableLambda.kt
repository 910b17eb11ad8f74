package home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.invoice.compose.InvoiceSearchUi
import app.invoice.compose.failedState
import app.invoice.compose.loadingState
import app.mine.MineComposables

/**
 * Holds only the flags of a parameterless composable; indices 0 to 8 select the target and any
 * other index falls back to news.ui.topBanner.
 */
class FlagComposableLambda(private val flags: Int, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            // The incoming changed value is dropped, and the stored flags are reused with the
            // force bit 0x1 set.
            0 -> emptyBlock(composer, updateChangedFlags(flags or 0x1))
            1 -> headerBanner(composer, updateChangedFlags(flags or 0x1))
            2 -> homeScreen(composer, updateChangedFlags(flags or 0x1))
            3 -> failedState(composer, updateChangedFlags(flags or 0x1))
            4 -> loadingState(composer, updateChangedFlags(flags or 0x1))
            5 -> InvoiceSearchUi.searchEmptyState(composer, updateChangedFlags(flags or 0x1))
            6 -> MineComposables.showHeaderSection(composer, updateChangedFlags(flags or 0x1))
            7 -> MineComposables.showEmptyState(composer, updateChangedFlags(flags or 0x1))
            8 -> MineComposables.showLoadingState(composer, updateChangedFlags(flags or 0x1))
            else -> news.ui.topBanner(composer, updateChangedFlags(flags or 0x1))
        }
    }
}
