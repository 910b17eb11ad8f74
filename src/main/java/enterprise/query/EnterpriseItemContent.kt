package enterprise.query

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class EnterpriseItemContent(
    private val enterprise: EnterpriseCompanyUi,
    private val context: Context
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        // Tapping the card opens the detail screen by name, with no blank-name check.
        EnterpriseCompanyCards.companyCard(enterprise, null, OpenDetailAction(context, enterprise))
    }
}
