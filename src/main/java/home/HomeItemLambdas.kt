package home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Index 0 draws the header banner and any other index draws the empty block; the item scope is
 * unused.
 */
class HomeItemLambdas(private val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (index) {
            0 -> headerBanner(composer, 0)
            else -> emptyBlock(composer, 0)
        }
    }

    companion object {
        @JvmField
        val item3 = HomeItemLambdas(0)
        @JvmField
        val item6 = HomeItemLambdas(1)
    }}
