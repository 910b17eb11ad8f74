/*
 * Lays out one company card as three stacked parts: a header row with an icon, the name, two
 * status tags and a follow toggle, then three metric columns, then a one-line scope text. The
 * toggle label is read from isFollowed, so a change to that state recomposes it. A click passes
 * context, company and that same state object to ActionTask with kind 0.
 */
package enterprise.query

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R

@Composable
fun ColumnScope.EnterpriseCompanyCardContent(
    company: EnterpriseCompanyUi,
    isFollowed: MutableState<Boolean>,
    context: Context
) {
    // The 12 dp padding and 8 dp gaps separate the header, metric and scope rows.
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier.size(38.dp)
                    .background(Color(0xFFEAF1FF), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.enterprise_certified),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp)
                )
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the name column the width left after the 38 dp icon box, the 8 dp
            // spacer and the follow label, so a long name wraps instead of pushing the label out.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(company.name, fontSize = 16.sp, color = Color(0xFF1E2432), fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Both tags are fixed strings rather than fields of company, so every card
                    // shows the same two tags.
                    tag("存续", Color(0xFF0FB773), Color(0xFFE8FFF4))
                    tag("高新技术企业", Color(0xFF4A78FF), Color(0xFFEAF0FF))
                }
            }
            // clickable comes before border and padding in the chain, so the touch area also
            // covers the 8 by 3 dp padding inside the border.
            Text(
                text = if (isFollowed.value) "取消关注" else "关注企业",
                color = Color(0xFF5B88FF),
                fontSize = 12.sp,
                modifier = Modifier
                    .clickable { ActionTask(0, context, company, isFollowed)() }
                    .border(1.dp, Color(0xFFD5E1FF), RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 3.dp)
            )
        }
        // SpaceBetween puts the first metric at the start edge, the last at the end edge and the
        // middle one in the space between them.
        Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            metric("法定代表人", company.legal)
            metric("注册资本", company.capital)
            metric("注册日期", company.date)
        }
        // maxLines = 1 with Ellipsis cuts a long scope down to a single line that ends in an
        // ellipsis.
        Text(
            company.scope,
            fontSize = 12.sp,
            color = Color(0xFFA1A9B8),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
