/*
 * Shows a placeholder hint before the input slot whenever the target text is blank.
 */
package app.invoice.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * 搜索框与输入行的占位提示：内容为空白时显示提示文字，再绘制输入框本身。
 */
class SlotContent(
    private val kind: Int,
    private val target: Any
) {
    @Composable
    operator fun invoke(inner: @Composable () -> Unit) {
        when (kind) {
            0 -> {
                // The target must be a String. Kind 0 uses a 12sp search hint, and other kinds use
                // a 14sp input hint.
                if ((target as String).isBlank()) {
                    Text("搜索你的发票", color = Color(0xFFB8BEC8), fontSize = 12.sp)
                }
                inner()
            }
            else -> {
                if ((target as String).isBlank()) {
                    Text("请输入", color = Color(0xFFC3C8D1), fontSize = 14.sp)
                }
                inner()
            }
        }
    }
}
