/*
 * Hosts MineScreen inside a Fragment by returning a new ComposeView built on the fragment's
 * context and wrapped in ToolkitTheme. Each action that MineScreen emits is forwarded to an
 * InvoiceActionLambda built with this fragment and 5.
 */
package app.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.invoice.compose.InvoiceActionLambda
import com.example.framework.toolkit.ui.theme.ToolkitTheme

class MineComposeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Follow and history routes open FollowAndHistoryActivity with the route as "mode".
        setContent { ToolkitTheme { MineScreen { InvoiceActionLambda(this@MineComposeFragment, 5)(it) } } }
    }
}
