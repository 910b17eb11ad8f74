package com.ralbenix.qyxyxxmfc.composepages.invoice

/** One invoice title (抬头), stored as JSON under these field names. */
data class InvoiceTitleRecord(
    val id: Long,
    val invoiceType: String,
    val titleType: String,
    val title: String,
    val taxNo: String,
    val bank: String,
    val bankNo: String,
    val address: String,
    val phone: String
)
