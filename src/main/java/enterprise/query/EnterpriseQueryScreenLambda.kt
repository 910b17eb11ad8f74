/*
 * Supplies the activity's root content: the query page wrapped in the toolkit theme, whose back
 * action finishes the hosting activity.
 */
package enterprise.query

import androidx.compose.runtime.Composable
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseQueryActivity

internal class EnterpriseQueryScreenLambda(val activity: EnterpriseQueryActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ToolkitTheme {
        EnterpriseQueryPage { activity.finish() }
    }
}
