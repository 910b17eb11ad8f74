/*
 * Shows the enterprise detail page for one company. Kind 0 renders it directly, while any other
 * kind wraps a kind-0 instance in ToolkitTheme, so nesting stops after one level.
 */
package enterprise.query

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseDetailActivity

class EnterpriseDetailContent(
        private val kind: Int,
        private val companyName: String,
        private val activity: EnterpriseDetailActivity
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // The back action is remembered per activity, so recompositions keep the same one.
            0 ->
                EnterpriseDetailPage(
                        companyName = companyName,
                        onBack = remember(activity) { DeferredNavigationAction(activity, 1) }::invoke
                )
            else -> ToolkitTheme { EnterpriseDetailContent(0, companyName, activity).invoke() }
        }
    }
}
