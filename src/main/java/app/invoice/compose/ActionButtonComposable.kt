/*
 * Holds an id and two callbacks and, when invoked inside a composition, forwards all three
 * unchanged by name to TitleEditScreen.
 */
package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * Shows the title edit screen for id.
 */
class ActionButtonComposable(
    private val id: Long,
    private val onSave: () -> Unit,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke()
        {
        TitleEditScreen(
            id = id,
            onSave = onSave,
            onBack = onBack
        )
    }
}
