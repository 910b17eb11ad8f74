package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Shows the title edit screen, passing onEdit as onSaved and onDelete as onDeleted.
 */
class ActionButtonComposable(
    private val timestamp: Long,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke()
        {
        Screen(
            id = timestamp,
            onSave = onEdit,
            onBack = onDelete
        )
    }
}
