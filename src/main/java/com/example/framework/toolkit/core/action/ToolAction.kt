/*
 * Defines a closed set of UI actions: a keyed item click, retry, back navigation, and showing a
 * ToolError.
 */
package com.example.framework.toolkit.core.action

import com.example.framework.toolkit.core.error.ToolError

sealed class ToolAction {
    data class ItemClick(val actionKey: String) : ToolAction()
    data object Retry : ToolAction()
    data object NavigateBack : ToolAction()
    data class ShowError(val error: ToolError) : ToolAction()
}
