/*
 * LazyItemScope composable value that emits a fixed bold 22sp heading, so a lazy list can hand it
 * straight to an item as content.
 */
package enterprise.query

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val HotEnterpriseHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "\u70ED\u95E8\u4F01\u4E1A",
        color = Color(4280427042L),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
    )
}
