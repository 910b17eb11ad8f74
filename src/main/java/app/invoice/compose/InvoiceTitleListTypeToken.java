package app.invoice.compose;

import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord;

import java.util.List;

/**
 * The empty subclass keeps the element type, and getType() supplies the Gson Type.
 */
public final class InvoiceTitleListTypeToken extends com.google.gson.reflect.TypeToken<List<InvoiceTitleRecord>> {
}
