package home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.invoice.compose.AdSlot

/**
 * Replays a call with the stored modifier and flags; indices 0-1, 2-3 and 4-5 each reach the same
 * target, and any other index goes to news.ui.AdSlot.
 */
class ModifierComposableLambda(private val modifier: Modifier, private val flags: Int, private val index: Int) {
    @Composable
    operator fun invoke() {
        when (index) {
            // The stored flags are kept but no longer passed on: the Compose compiler adds them.
            0 -> com.ralbenix.qyxyxxmfc.composepages.home.AdSlot(modifier)
            1 -> com.ralbenix.qyxyxxmfc.composepages.home.AdSlot(modifier)
            2 -> AdSlot(modifier)
            3 -> AdSlot(modifier)
            4 -> app.mine.AdSlot(modifier)
            5 -> app.mine.AdSlot(modifier)
            else -> news.ui.AdSlot(modifier)
        }
    }
}
