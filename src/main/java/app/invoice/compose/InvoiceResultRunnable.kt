/*
 * Applies one parse result to the recognition screen's state and is posted to the UI thread by
 * InvoiceInputCallback.
 */
package app.invoice.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

class InvoiceResultRunnable(
    private val result: ParseResult,
    private val context: Context,
    private val invoiceResult: MutableState<InvoiceRecord?>,
    private val state: MutableState<RecognitionState>
) : Runnable {
    override fun run()
    {
        when (result) {
            is Success -> {
                invoiceResult.value = result.invoice
                // A Success with no invoice still reaches the Success state, but nothing is saved.
                result.invoice?.let { InvoiceRecordStore.save(context, it) }
                state.value = RecognitionState.Success
            }
            is Failure -> {
                // Failure leaves invoiceResult as it was and shows the message briefly.
                state.value = RecognitionState.Failed
                Toast.makeText(
                    context,
                    result.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
