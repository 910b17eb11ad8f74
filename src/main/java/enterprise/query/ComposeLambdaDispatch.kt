package enterprise.query

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.invoice.compose.InvoiceInputCallback
import app.invoice.compose.TitleManageScreen
import app.invoice.compose.BottomActions
import app.invoice.compose.FileRecognitionScreen
import app.invoice.compose.InvoiceSearchUi

// Re-invokes one of several composables, chosen by kind, with the stored arguments.
internal class ComposeLambdaDispatch(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) {
    /**
     * Shorthand for kind 0.
     */
    constructor(company: EnterpriseCompanyUi, modifier: Modifier, onClick: () -> Unit) :
        this(0, company, modifier, onClick)

    @Composable
    operator fun invoke() {
        // Arguments are cast by position for each kind, and a wrong type throws here. Lambda casts
        // are unchecked and fail only when called. Kinds outside 0 to 4 fall to TitleManageScreen.
        when (kind) {
            0 -> EnterpriseCompanyCard(first as EnterpriseCompanyUi, second as Modifier, third as () -> Unit)
            1 -> InfoColumn(first as String, second as String, third as Modifier)
            2 -> BottomActions(first as String, second as () -> Unit, third as () -> Unit)
            3 -> FileRecognitionScreen(first as String, second as () -> Unit, third as () -> Unit)
            4 -> InvoiceSearchUi.searchBar(first as String, second as Modifier, third as InvoiceInputCallback)
            else -> TitleManageScreen(first as () -> Unit, second as () -> Unit, third as (Any?) -> Unit)
        }
    }
}
