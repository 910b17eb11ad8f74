package app.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.example.framework.toolkit.ui.theme.ToolkitTheme

class MineComposeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The back action finishes the host activity, and does nothing once the fragment is
        // detached.
        setContent { ToolkitTheme { showMineScreen { activity?.finish() } } }
    }
}
