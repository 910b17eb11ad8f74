/*
 * Gson type token that carries List<InvoiceRecord> as a runtime generic type.
 */
package app.invoice.compose;

import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord;

import java.util.List;

public final class InvoiceRecordListTypeToken extends com.google.gson.reflect.TypeToken<List<InvoiceRecord>> {
}
