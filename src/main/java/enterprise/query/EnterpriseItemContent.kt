/*
 * Shows one lazy-list entry as an EnterpriseCompanyCard for the held enterprise. It passes an
 * OpenDetailAction built from the same context and enterprise.
 */
package enterprise.query

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EnterpriseItemContent(
    private val enterprise: EnterpriseCompanyUi,
    private val context: Context
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        EnterpriseCompanyCard(enterprise, Modifier, OpenDetailAction(context, enterprise))
    }
}
