package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * 发票详情中单个输入字段行的组合入口。
 */
internal class InvoiceFieldContent(
    private val label: String,
    private val value: String,
    private val editable: Boolean,
    private val onValueChange: (String) -> Unit,
) {
    /**
     * The four constructor values go to FieldRow unchanged on every composition.
     */
    @Composable
    fun Content() {
        FieldRow(
            label = label,
            value = value,
            editable = editable,
            onValueChange = onValueChange,
        )
    }
}
