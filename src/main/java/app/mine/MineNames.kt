package app.mine

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The show* names callers use for the mine-tab composables.
@Composable fun showMineScreen(onItemClick: (String) -> Unit) = MineScreen(onItemClick)
@Composable fun showHeaderSection() = HeaderSection()
@Composable fun showAdSlot(modifier: Modifier) = AdSlot(modifier)
@Composable fun showMenuItem(title: String, iconRes: Int, onClick: () -> Unit) = MenuRow(title, iconRes, onClick)

@Composable
fun showQuickActionCard(title: String, subtitle: String, iconRes: Int, modifier: Modifier, onClick: () -> Unit) =
    QuickActionCard(title, subtitle, iconRes, modifier, onClick)

object MineComposables {
    @Composable fun showHeaderSection() = HeaderSection()
    @Composable fun showEmptyState() = MineEmpty()
    @Composable fun showLoadingState() = MineLoading()
    @Composable fun showAdSlot(modifier: Modifier) = AdSlot(modifier)
}
