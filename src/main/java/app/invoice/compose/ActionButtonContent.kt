package app.invoice.compose

import androidx.compose.runtime.Composable

/**
 * InvoiceTitleEditScreens 及调用 TopBar、ActionButton 的入口。
 *
 * 上层 Activity 已经持有状态或导航动作；Content 只负责在合适的模式下调用对应 UI helper。
 */
class ActionButtonContent(
    private val kind: Int,
    private val value: Any,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    /**
     * Kind 0 keeps onDone in value and the first argument as onClick, which TopBar receives as
     * onBack.
     */
    constructor(onClick: () -> Unit, managing: Boolean, onDone: () -> Unit) : this(0, onDone, managing, onClick)

    constructor(label: String, enabled: Boolean, onClick: () -> Unit) : this(1, label, enabled, onClick)

    @Composable
    operator fun invoke() {
        // value is cast by kind, so it must match the constructor that set it.
        when (kind) {
            0 -> TopBar(
                onBack = onClick,
                managing = enabled,
                onDone = value as () -> Unit
            )
            else -> Selector(
                title = value as String,
                selected = enabled,
                onClick = onClick
            )
        }
    }
}
