/*
 * Hosts the invoice home screen in a ComposeView. It uses kind 1 so that the themed wrapper runs
 * first and then draws the unthemed kind 0 content.
 */
package app.invoice.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class InvoiceComposeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                InvoiceComposeContent(this@InvoiceComposeFragment, 1)()
            }
        }
    }
}
