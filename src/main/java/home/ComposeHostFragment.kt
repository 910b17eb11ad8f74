/*
 * Hosts Compose content in a Fragment: each onCreateView builds a new ComposeView on the
 * fragment's context and shows HomeComposableSingletons.fragmentContent in it.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ComposeHostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent(HomeComposableSingletons.fragmentContent)
        }
    }
}
