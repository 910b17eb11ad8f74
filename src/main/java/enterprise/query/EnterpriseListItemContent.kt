/*
 * Draws one indexed row of a HotCompany list: an icon beside the company name and its legal field,
 * and the whole row is clickable. Each composition looks the entry's name up in
 * EnterpriseProfileStore and shows the stored values when they are usable, otherwise the list
 * entry's own. A click passes the shown name and the shared keyword, loading, result, error and
 * empty-text states to SelectEnterpriseAction, which sets the keyword and starts a query.
 */
package enterprise.query

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R
import app.support.EnterpriseProfileStore

class EnterpriseListItemContent(
    private val enterpriseList: List<HotCompany>,
    private val context: Context,
    private val keyword: MutableState<String>,
    private val loading: MutableState<Any>,
    private val result: MutableState<Any>,
    private val errorMessage: MutableState<Any>,
    private val emptyText: MutableState<Any>
) : LazyIndexedItemContent {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // The index must lie within enterpriseList, or the lookup throws.
        val item = enterpriseList[index]
        // Prefer the stored profile's values; fall back to the list entry when they are blank or "-".
        val detail = EnterpriseProfileStore.loadProfile(context, item.name)
        val displayName = detail?.name?.takeUnless { it.isBlank() } ?: item.name
        // Example: a stored legal of "-" or "  " falls back to item.legal. A blank stored name
        // also falls back, but a name of "-" is kept, because only the legal check tests for "-".
        val displayLegal = detail?.legal?.takeUnless { it.isBlank() || it == "-" } ?: item.legal

        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SelectEnterpriseAction(displayName, keyword, context, emptyText, loading, errorMessage, result))
                .padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.drawable.ebc),
                contentDescription = null,
                modifier = Modifier.size(34.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            androidx.compose.foundation.layout.Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                androidx.compose.material3.Text(
                    text = displayName,
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                )
                androidx.compose.material3.Text(
                    text = "\u6cd5\u4eba\uff1a${displayLegal}",
                    color = Color(0xFFB1B1B1),
                    fontSize = 12.sp
                )
            }
        }
    }
}
