/*
 * Immutable value holding one invoice's fields, with amounts, tax and issue date kept as strings.
 */
package com.ralbenix.qyxyxxmfc.composepages.invoice

data class InvoiceRecord(
    val id: String,
    val company: String,
    val payer: String,
    val electronic: Boolean,
    val amount: String,
    val taxAmount: String,
    val issueDate: String,
    val titleType: String,
    val buyerTaxNo: String,
    val sellerName: String,
    val sellerTaxNo: String
)
