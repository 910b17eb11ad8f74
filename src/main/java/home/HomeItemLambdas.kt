/*
 * Picks a lazy-list item body by index: 0 draws HeaderBanner and any other index draws EmptyBlock.
 * The companion holds one shared instance for each case.
 */
package home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.home.EmptyBlock
import com.ralbenix.qyxyxxmfc.composepages.home.HeaderBanner

class HomeItemLambdas(private val index: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The LazyItemScope argument is accepted but not read.
        when (index) {
            0 -> HeaderBanner()
            else -> EmptyBlock()
        }
    }

    companion object {
        @JvmField
        val bannerItem = HomeItemLambdas(0)
        @JvmField
        val emptyItem = HomeItemLambdas(1)
    }}
