/*
 * Captures the card's arguments in a composable lambda that calls QuickActionCard, passing onClick
 * through as its action parameter.
 */
package app.mine

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun QuickActionCardRecomposeWrapper(
    title: String,
    subtitle: String,
    iconRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    QuickActionCard(
        title = title,
        subtitle = subtitle,
        iconRes = iconRes,
        modifier = modifier,
        action = onClick
    )
}
