package app.invoice.compose

import androidx.compose.runtime.Composable
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

// 发票详情表单卡片的组合入口。
internal class InvoiceFormBridge(
    private val record: InvoiceRecord,
    private val isEditable: Boolean,
    private val onCompanyNameChange: (String) -> Unit,
    private val onAddressChange: (String) -> Unit,
    private val onTaxNoChange: (String) -> Unit,
    private val onDateChange: (String) -> Unit,
    private val onAmountChange: (String) -> Unit,
    private val onDetailChange: (String) -> Unit,
) {
    /**
     * Every value is fixed at construction, so a changed record or callback needs a new
     * InvoiceFormBridge. All six callbacks go to detailCard unchanged.
     */
    @Composable
    fun Content() {
        DetailCard(
            record = record,
            editable = isEditable,
            onCompanyChange = onCompanyNameChange,
            onPayerChange = onAddressChange,
            onIssueDateChange = onTaxNoChange,
            onBuyerTaxNoChange = onDateChange,
            onSellerTaxNoChange = onAmountChange,
            onTitleTypeChange = onDetailChange,
        )
    }
}
