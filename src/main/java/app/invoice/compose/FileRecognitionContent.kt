/*
 * Draws the file recognition screen for an activity. Kind 0 renders it directly, and any other
 * kind wraps a kind 0 instance in ToolkitTheme. Back finishes the activity, and view-invoice opens
 * the newest stored record.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import com.ralbenix.qyxyxxmfc.composepages.invoice.FileRecognitionActivity

/**
 * fileRecognitionScreen 的入口。
 *
 * 上层 Activity 已经持有状态或导航动作；Content 只负责在合适的模式下调用对应 UI helper。
 */
class FileRecognitionContent(
    private val mode: String,
    private val activity: FileRecognitionActivity,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> FileRecognitionScreen(
                type = mode,
                onBack = remember(activity) {
                    // Both handlers are remembered per activity, so they survive recomposition.
                    RecognitionActions(activity, 0)
                },
                onViewInvoice = remember(activity) {
                    RecognitionActions(activity, 1)
                }
            )
            else -> ToolkitTheme {
                FileRecognitionContent(mode, activity, 0)()
            }
        }
    }
}
