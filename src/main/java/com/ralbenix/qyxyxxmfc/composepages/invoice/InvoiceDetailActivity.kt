/*
 * Activity that builds one InvoiceRecord and renders it through InvoiceDetailContent. It loads
 * InvoiceRecordStore and finds a stored record by the id extra. Each field is then taken from the
 * intent first, the stored record second and a fixed default last. The editable flag comes only
 * from the intent.
 */
package com.ralbenix.qyxyxxmfc.composepages.invoice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.invoice.compose.InvoiceDetailContent
import app.invoice.compose.InvoiceRecordStore

class InvoiceDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes "unknown", which matches a stored record only if one has that id.
        val id = intent.getStringExtra("id") ?: "unknown"
        // 确保已加载本地数据
        InvoiceRecordStore.load(this)
        // 优先从活动列表查找，其次从已删除列表查找
        val existing = InvoiceRecordStore.records.find { it.id == id }
            ?: InvoiceRecordStore.deletedRecords.find { it.id == id }

        // Example: the intent carries only an id and amount "12", so amount is "12" and company
        // comes from the stored record, or "" if none was found.
        val record = InvoiceRecord(
            id = id,
            company = intent.getStringExtra("company") ?: existing?.company ?: "",
            payer = intent.getStringExtra("payer") ?: existing?.payer ?: "",
            electronic = intent.getBooleanExtra("electronic", existing?.electronic ?: true),
            amount = intent.getStringExtra("amount") ?: existing?.amount ?: "0",
            taxAmount = intent.getStringExtra("tax_amount") ?: existing?.taxAmount ?: "0",
            issueDate = intent.getStringExtra("issue_date") ?: existing?.issueDate ?: "",
            titleType = intent.getStringExtra("title_type") ?: existing?.titleType ?: "企业",
            buyerTaxNo = intent.getStringExtra("buyer_tax_no") ?: existing?.buyerTaxNo ?: "",
            sellerName = intent.getStringExtra("seller_name") ?: existing?.sellerName ?: "",
            sellerTaxNo = intent.getStringExtra("seller_tax_no") ?: existing?.sellerTaxNo ?: ""
        )
        // The screen is read-only unless the caller asks for editing.
        val editable = intent.getBooleanExtra("editable", false)
        setContent { InvoiceDetailContent(1, record, editable, this).Content() }
    }
}
