/*
 * Draws an 18 dp tall, full-width white strip with 16 dp rounded corners at the top only.
 * NewsLazyColumnLambda adds it as the third item, directly above the news rows.
 */
package news.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The bottom corners stay square, so the strip's bottom edge is flat against whatever is placed
 * below it.
 */
internal val NewsBackgroundLambda: @Composable LazyItemScope.() -> Unit = {
    val radius = 16.dp
    Box(
        Modifier
            .fillMaxWidth()
            .height(18.dp)
            .clip(RoundedCornerShape(topStart = radius, topEnd = radius))
            .background(Color.White)
    )
}
