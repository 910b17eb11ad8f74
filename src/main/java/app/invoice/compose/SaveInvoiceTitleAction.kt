package app.invoice.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord
import storage.PreferencesHelper

class SaveInvoiceTitleAction(
    private val isCompany: Boolean,
    private val isSpecialInvoice: Boolean,
    private val context: Context,
    private val isEditing: Boolean,
    private val id: Long,
    private val onSaved: () -> Unit,
    private val title: MutableState<String>,
    private val taxNumber: MutableState<String>,
    private val bankName: MutableState<String>,
    private val bankAccount: MutableState<String>,
    private val address: MutableState<String>,
    private val phone: MutableState<String>,
    private val invoiceType: MutableState<String>,
    private val titleType: MutableState<String>
) : () -> Unit {
    override fun invoke()
        {
        // Collects the label of every empty required field so one toast lists them all.
        val missing = mutableListOf<String>()
        if (title.value.isBlank()) missing += "发票抬头"
        // The tax number is required only for a company title.
        if (isCompany && taxNumber.value.isBlank()) missing += "税号"
        // Bank, account, address and phone are required only for a special invoice on a company
        // title.
        if (isCompany && isSpecialInvoice) {
            if (bankName.value.isBlank()) missing += "开户银行"
            if (bankAccount.value.isBlank()) missing += "银行账号"
            if (address.value.isBlank()) missing += "企业地址"
            if (phone.value.isBlank()) missing += "企业电话"
        }
        // Nothing is saved and onSaved is not called while any required field is missing.
        if (missing.isEmpty()) {
            // Editing reuses id so the existing entry is overwritten; a new title
            // takes the current epoch milliseconds as its id.
            val record = InvoiceTitleRecord(
                id = if (isEditing) id else System.currentTimeMillis (),
                invoiceType = invoiceType.value,
                titleType = titleType.value,
                title = title.value.ifBlank { "未命名抬头" },
                taxNo = taxNumber.value,
                bank = bankName.value,
                bankNo = bankAccount.value,
                address = address.value,
                phone = phone.value
            )
            // Replaces the title with the same id or puts the new one first.
            InvoiceTitleRepository.loadTitles(context)
            val records = InvoiceTitleRepository.titleRecords
            val index = records.indexOfFirst { it.id == record.id }
            if (index >= 0) records[index] = record else records.add(0, record)
            PreferencesHelper.getInstance(context)
            PreferencesHelper.putString(InvoiceTitleRepository.gson.toJson(records), "invoice_title_records")
            // The version bump after the write lets observers recompose with the new list.
            InvoiceTitleRepository.version.intValue++
            onSaved()
        } else  Toast.makeText(
            context,
            "请填写必填项：${missing.joinToString("、")}",
            Toast.LENGTH_SHORT
        ).show()
    }
}
