/*
 * Draws the items of the enterprise query page's lazy column: a top bar, the search card, a row
 * per hot company, and the error, empty and result cards. The top bar and the three cards wrap
 * content classes from the same package and invoke them in the item scope. EnterpriseQueryActions
 * lets callers that hold untyped states start the page's search.
 */
package enterprise.query

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenix.qyxyxxmfc.R

// The parts of EnterpriseQueryPage, made of the page's item pieces.

@Composable
internal fun LazyItemScope.topBar(onBack: () -> Unit) = with(EnterpriseTitleBar(onBack)) { Content() }

@Composable
internal fun searchCard(keyword: MutableState<String>, loading: Boolean, onSearch: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.weight(1f).height(36.dp).background(Color(0xFFEDEDED), RoundedCornerShape(18.dp)).padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Each edit writes straight into the page's keyword state, which is read only when
            // search is pressed; the hint decoration is given that same state.
            BasicTextField(keyword.value, { keyword.value = it }, Modifier.fillMaxWidth(), singleLine = true, decorationBox = { EnterpriseQueryHintText(keyword)(it) })
        }
        Spacer(Modifier.width(8.dp))
        // The button is disabled while loading, so no second query starts until the flag is false
        // again; the label gets a new state holding the flag as passed.
        Button(onClick = onSearch, enabled = !loading, content = { SearchButtonLabel(mutableStateOf(loading))(this) })
    }
}

@Composable
internal fun hotCompanyItem(company: HotCompany, onClick: () -> Unit) {
    // The clickable comes before the padding, so the padded area also takes taps.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ebc), null, Modifier.size(34.dp))
        Spacer(Modifier.width(10.dp))
        Column {
            Text(company.name, color = Color(0xFF333333), fontSize = 16.sp)
            Text("\u6cd5\u4eba\uff1a${company.legal}", color = Color(0xFFB1B1B1), fontSize = 12.sp)
        }
    }
}

@Composable
internal fun LazyItemScope.errorCard(text: String) = ErrorMessageItem(mutableStateOf(text))(this)

@Composable
internal fun LazyItemScope.emptyCard(text: String) = SecondaryMessageItem(mutableStateOf(text))(this)

@Composable
internal fun LazyItemScope.resultCard(company: EnterpriseCompanyUi, context: Context) =
    with(EnterpriseItemContent(company, context)) { invoke() }

/** The page's search as its list rows call it: errorMessage, emptyText, result, loading. */
@Suppress("UNCHECKED_CAST")
object EnterpriseQueryActions {
    /**
     * The states arrive in a different order from the page's startQuery and are forwarded
     * reordered. The casts are unchecked, so the states must hold String, String,
     * EnterpriseCompanyUi? and Boolean, as the page's versions do.
     */
    fun startQuery(context: Context, emptyText: MutableState<*>, loading: MutableState<*>, errorMessage: MutableState<*>, result: MutableState<*>, keyword: String) =
        enterprise.query.startQuery(
            context, errorMessage as MutableState<String>, emptyText as MutableState<String>,
            result as MutableState<EnterpriseCompanyUi?>, loading as MutableState<Boolean>, keyword
        )
}
