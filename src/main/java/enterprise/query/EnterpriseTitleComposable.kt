package enterprise.query

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Title item of the enterprise information section
val EnterpriseTitleComposable: @Composable LazyItemScope.() -> Unit = {
    Text(
        "企业信息",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        color = Color(0xFF333333),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
