package home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object RetryButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The RowScope receiver is unused; the label is always white at 12sp.
        Text("重试", color = Color.White, fontSize = 12.sp)
    }
}
