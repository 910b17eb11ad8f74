/*
 * Fills the home screen's lazy list in a fixed order: a header banner, a search entry, the home
 * section and an ad slot, then one of three tails. The tail is chosen from showError and
 * recordsState: an error block, an empty block, or one company card per record. Cards read
 * recordsState.value, while the error block's action gets the separate records list as well.
 */
package home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralbenix.qyxyxxmfc.composepages.home.AdSlot
import com.ralbenix.qyxyxxmfc.composepages.home.EmptyBlock
import com.ralbenix.qyxyxxmfc.composepages.home.ErrorBlock
import com.ralbenix.qyxyxxmfc.composepages.home.HeaderBanner
import com.ralbenix.qyxyxxmfc.composepages.home.HomeScreen
import enterprise.query.DeferredNavigationAction
import enterprise.query.EnterpriseActionLambda
import enterprise.query.EnterpriseCompanyCard
import enterprise.query.EnterpriseCompanyUi
import enterprise.query.ListIndexLookup
import enterprise.query.OpenDetailAction

/**
 * Builds the home list as a LazyListScope block, so each call re-reads showError and
 * recordsState.
 */
internal class HomeScreenContent(
    private val context: Context,
    private val showError: MutableState<Boolean>,
    private val recordsState: MutableState<List<EnterpriseCompanyUi>>,
    private val records: List<EnterpriseCompanyUi>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            HeaderBanner()
        }
        scope.item {
            Box(modifier = Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.TopStart) {
                // A new DeferredNavigationAction is built each time invoke runs.
                searchEntry(
                    DeferredNavigationAction(context, 3)
                )
            }
        }
        scope.item {
            HomeScreen()
        }
        scope.item {
            AdSlot(modifier = Modifier)
        }

        // This is checked before the record list, so records are hidden while showError is true,
        // even when the list is non-empty.
        if (showError.value) {
            scope.item {
                // ErrorBlock's action receives records, context, showError and recordsState
                // together, and its effect is defined in EnterpriseActionLambda.
                ErrorBlock(
                    EnterpriseActionLambda(records, context, showError, recordsState, 1)
                )
            }
        } else if (recordsState.value.isEmpty()) {
            // This branch is reached only when showError is false and recordsState holds zero
            // records.
            scope.item {
                EmptyBlock()
            }
        } else {
            // The list is read once, so count, contentType and the item lambda all index the same
            // list even if recordsState is replaced later.
            val items = recordsState.value
            // With key null, items are keyed by position, so reordering the list does not carry
            // item state with the records; contentType comes from ListIndexLookup over the same
            // list.
            scope.items(
                count = items.size,
                key = null,
                contentType = ListIndexLookup(items, 1)
            ) { index ->
                val record = items[index]
                Box(modifier = Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.TopStart) {
                    // Each card opens its own record through OpenDetailAction; for example, index
                    // 2 shows and opens items[2].
                    EnterpriseCompanyCard(
                        company = record,
                        modifier = Modifier,
                        onClick = OpenDetailAction(context, record)
                    )
                }
            }
        }
    }
}
