/*
 * Renders one of four page states, choosing the branch by PageState subtype. Loading shows a
 * spinner, content passes its data to the caller, empty shows a text, and error shows a message
 * taken from the ToolError. Each non-content branch uses the caller's slot if one is given, and
 * otherwise falls back to CenterMessageContainer, which is the only place the modifier is applied.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.framework.toolkit.core.error.ToolError
import com.example.framework.toolkit.core.state.PageState
import com.example.framework.toolkit.ui.tokens.SpacingTokens

@Composable
fun <T> StateLayout(
    state: PageState<T>,
    modifier: Modifier = Modifier,
    emptyText: String = "暂无内容",
    unknownErrorText: String = "发生未知错误",
    loadingContent: (@Composable () -> Unit)? = null,
    content: @Composable (T) -> Unit,
    emptyContent: (@Composable () -> Unit)? = null,
    errorContent: (@Composable (message: String, onRetry: () -> Unit) -> Unit)? = null,
    onRetry: () -> Unit = {}
) {
    // The content branch and any custom slot never receive the modifier. Only the fallback
    // containers use it.
    when (state) {
        is PageState.Loading -> {
            if (loadingContent != null) loadingContent() else {
                CenterMessageContainer(modifier) {
                    CircularProgressIndicator()
                }
            }
        }

        is PageState.Content -> content(state.data)

        is PageState.Empty -> {
            if (emptyContent != null) emptyContent() else {
                CenterMessageContainer(modifier) {
                    Text(text = emptyText, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }

        is PageState.Error -> {
            // Network, Business and Validation errors show their own message. Unknown shows
            // unknownErrorText instead.
            val message = when (val error = state.error) {
                is ToolError.Network -> error.message
                is ToolError.Business -> error.message
                is ToolError.Validation -> error.message
                is ToolError.Unknown -> unknownErrorText
            }
            // A custom errorContent gets both the resolved message and onRetry. The default
            // fallback only shows the message.
            if (errorContent != null) errorContent(message, onRetry) else {
                CenterMessageContainer(modifier) {
                    Text(text = message, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

@Composable
private fun CenterMessageContainer(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Fills the available space, pads by SpacingTokens.lg and centers the child both ways, so the
    // spinner or text sits in the middle of the page area.
    androidx.compose.foundation.layout.Column(
        modifier = modifier
            .fillMaxSize()
            .padding(SpacingTokens.lg),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        content()
    }
}
