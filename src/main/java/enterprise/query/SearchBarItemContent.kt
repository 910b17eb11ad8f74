/*
 * Builds the search header row of a lazy list, with a back control, a rounded single-line keyword
 * field and a search button. The field writes straight into the shared keyword state. The button
 * runs SearchClickHandler with that state and the empty-text, error, result and loading states.
 * The button is disabled while loading is true, and SearchButtonLabel reads the same loading state
 * for its content, so both show when a query is in progress.
 */
package enterprise.query

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SearchBarItemContent(
    private val onBackClick: () -> Unit,
    private val keyword: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val emptyText: MutableState<Any>,
    private val errorMessage: MutableState<Any>,
    private val result: MutableState<Any>
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        // A new SearchClickHandler is built on each click, so it reads the keyword as it is at
        // that moment. The trailing Unit makes the lambda the () -> Unit type that Button's
        // onClick expects.
        val onSearchClick = {
            SearchClickHandler(
                keyword = keyword,
                context = context,
                emptyText = emptyText,
                errorMessage = errorMessage,
                result = result,
                loading = loading
            ).invoke()
            Unit
        }

        androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.Text(
                text = "<",
                modifier = Modifier
                    .clickable { onBackClick() }
                    .padding(end = 8.dp),
                color = Color(0xFF2A2A2A),
                fontSize = 30.sp
            )

            // weight(1f) gives the field all the width left over after the back text, the spacer
            // and the button.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .background(Color(0xFFEDEDED), RoundedCornerShape(18.dp))
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                BasicTextField(
                    value = keyword.value,
                    onValueChange = { keyword.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = Color(0xFF303030), fontSize = 14.sp),
                    singleLine = true,
                    decorationBox = { EnterpriseQueryHintText(keyword)(it) }
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            Button(
                onClick = onSearchClick,
                enabled = !loading.value,
                shape = RoundedCornerShape(18.dp),
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF2F6DFF)
                ),
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
                content = { SearchButtonLabel(loading)(this) }
            )
        }
    }
}
