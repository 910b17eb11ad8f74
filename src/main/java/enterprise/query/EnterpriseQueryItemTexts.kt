/*
 * Lazy-list item bodies that render a shared string state's current value, in red for errors or in
 * grey for secondary messages.
 */
package enterprise.query

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class ErrorMessageItem(private val state: MutableState<String>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading state.value here makes the item recompose when the message changes; scope is
        // unused.
        Text(state.value, color = Color(0xFFE53935), fontSize = 13.sp)
    }
}

internal class SecondaryMessageItem(private val state: MutableState<String>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(state.value, color = Color(0xFF8E96A6), fontSize = 13.sp)
    }
}
