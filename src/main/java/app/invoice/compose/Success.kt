/*
 * Successful parse outcome pairing the raw response with an optional invoice.
 */
package app.invoice.compose

import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

data class Success(val rawResponse: String, val invoice: InvoiceRecord?) : ParseResult()
