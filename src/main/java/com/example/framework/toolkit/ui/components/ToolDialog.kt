/*
 * Shows a modal dialog whose body and result depend on the variant: input shows a text field,
 * select lists one button per option, and other variants show the message. Results go through
 * onConfirm, which gets the typed text for input, the tapped option for select, and null from the
 * shared confirm button otherwise. Cancel, back and outside taps all go to onDismiss. Nothing here
 * changes visible, so the caller must turn it off in those callbacks to close the dialog.
 */
package com.example.framework.toolkit.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.example.framework.toolkit.ui.tokens.ColorTokens
import com.example.framework.toolkit.ui.tokens.ShapeTokens
import com.example.framework.toolkit.ui.tokens.SpacingTokens
import com.example.framework.toolkit.ui.tokens.TypographyTokens

/**
 * Dialog 内容类型：
 * - [CONFIRM]：确认型，仅显示确认/取消按钮；
 * - [INFO]：信息型，仅展示一个确认按钮；
 * - [SELECT]：选择型，点击列表项回传选项；
 * - [INPUT]：输入型，提供 TextField 与确定/取消。
 */

/** 通用对话框，支持确认、信息、选择、输入四种模式。 */
@Composable
fun ToolDialog(
    visible: Boolean,
    title: String,
    message: String,
    variant: ToolDialogVariant = ToolDialogVariant.CONFIRM,
    options: List<String> = emptyList(),
    inputLabel: String = "",
    confirmText: String = "确认",
    dismissText: String = "取消",
    onDismiss: () -> Unit,
    onConfirm: (String?) -> Unit,
) {
    // Returning before remember drops the typed text from composition while hidden, so each
    // reopening starts from an empty field.
    if (!visible) return
    // Holds the input text across recompositions; only the INPUT branch and the INPUT result of
    // the confirm button read it.
    val textState = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            ToolButton(text = confirmText, onClick = { onConfirm(if (variant == ToolDialogVariant.INPUT) textState.value else null) })
        },
        dismissButton = {
            if (variant != ToolDialogVariant.INFO) {
                // INFO gets no cancel button, leaving confirm as its only button, though
                // onDismissRequest can still dismiss it.
                ToolButton(text = dismissText, onClick = onDismiss)
            }
        },
        title = { Text(title, color = ColorTokens.onSurface, style = TypographyTokens.titleMedium) },
        text = {
            when (variant) {
                // In input mode the message appears only as the field's placeholder, so it
                // vanishes once text is typed.
                ToolDialogVariant.INPUT -> {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // An empty label skips the label row instead of leaving blank space above
                        // the field.
                        if (inputLabel.isNotEmpty()) {
                            Text(inputLabel, style = TypographyTokens.labelSmall, color = ColorTokens.onSurfaceVariant)
                        }
                        TextField(
                            value = textState.value,
                            onValueChange = { textState.value = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = SpacingTokens.sm),
                            placeholder = { Text(message, style = TypographyTokens.bodyMedium, color = ColorTokens.onSurfaceVariant) },
                            shape = ShapeTokens.medium,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = ColorTokens.surfaceVariant,
                                unfocusedContainerColor = ColorTokens.surfaceVariant,
                                disabledContainerColor = ColorTokens.surfaceVariant,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                            ),
                        )
                    }
                }
                // Tapping an option reports it at once, but the confirm button is still shown and
                // reports null, so callers must handle both results.
                ToolDialogVariant.SELECT -> {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        if (message.isNotEmpty()) {
                            Text(message, style = TypographyTokens.bodyMedium, color = ColorTokens.onSurface)
                        }
                        // Buttons keep the order of options; an empty list leaves just the
                        // message, or an empty body if that is empty too.
                        options.forEach { option ->
                            ToolButton(
                                text = option,
                                onClick = { onConfirm(option) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = SpacingTokens.sm),
                            )
                        }
                    }
                }
                else -> {
                    // Every variant other than INPUT and SELECT, such as CONFIRM and INFO, shows
                    // just the message here.
                    Text(message, style = TypographyTokens.bodyMedium, color = ColorTokens.onSurface)
                }
            }
        },
        containerColor = ColorTokens.surface,
        titleContentColor = ColorTokens.onSurface,
        textContentColor = ColorTokens.onSurface,
    )
}
