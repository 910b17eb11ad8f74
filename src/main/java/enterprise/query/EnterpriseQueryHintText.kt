/*
 * Draws the input field's placeholder ahead of the inner field content, and shows it only while
 * the bound text state is blank.
 */
package enterprise.query

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class EnterpriseQueryHintText(private val state: MutableState<String>) :
    @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(inner: @Composable () -> Unit) {
        // Placeholder shown while the input is blank
        if (state.value.isBlank()) {
            Text("请输入企业名称", color = Color(0xFFB8B8B8), fontSize = 14.sp)
        }
        // Called in every case, so the field itself stays composed whether or not the hint shows.
        inner()
    }
}
