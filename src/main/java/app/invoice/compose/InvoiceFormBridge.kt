package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

// 发票详情表单卡片的组合入口。
internal class InvoiceFormBridge(
    private val record: InvoiceRecord,
    private val isEditable: Boolean,
    private val onCompanyChange: (String) -> Unit,
    private val onPayerChange: (String) -> Unit,
    private val onIssueDateChange: (String) -> Unit,
    private val onBuyerTaxNoChange: (String) -> Unit,
    private val onSellerTaxNoChange: (String) -> Unit,
    private val onTitleTypeChange: (String) -> Unit,
) {
    /**
     * Every value is fixed at construction, so a changed record or callback needs a new
     * InvoiceFormBridge. All six callbacks go to DetailCard unchanged.
     */
    @Composable
    fun Content() {
        DetailCard(
            record = record,
            editable = isEditable,
            onCompanyChange = onCompanyChange,
            onPayerChange = onPayerChange,
            onIssueDateChange = onIssueDateChange,
            onBuyerTaxNoChange = onBuyerTaxNoChange,
            onSellerTaxNoChange = onSellerTaxNoChange,
            onTitleTypeChange = onTitleTypeChange,
        )
    }
}
