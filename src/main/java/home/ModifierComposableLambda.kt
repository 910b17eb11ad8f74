package home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.invoice.compose.InvoiceComposables
import app.mine.MineComposables

/**
 * Replays a call with the stored modifier and flags; indices 0-1, 2-3 and 4-5 each reach the same
 * target, and any other index goes to news.ui.adSlot.
 */
class ModifierComposableLambda(private val modifier: Modifier, private val flags: Int, private val index: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            // The changed argument is ignored; bit 0x1 is set on the stored flags, which forces
            // the callee to run rather than skip.
            0 -> adSlot(modifier, composer, updateChangedFlags(flags or 0x1))
            1 -> adSlot(modifier, composer, updateChangedFlags(flags or 0x1))
            2 -> InvoiceComposables.adSlot(modifier, composer, updateChangedFlags(flags or 0x1))
            3 -> InvoiceComposables.adSlot(modifier, composer, updateChangedFlags(flags or 0x1))
            4 -> MineComposables.showAdSlot(modifier, composer, updateChangedFlags(flags or 0x1))
            5 -> MineComposables.showAdSlot(modifier, composer, updateChangedFlags(flags or 0x1))
            else -> news.ui.adSlot(modifier, composer, updateChangedFlags(flags or 0x1))
        }
    }
}
