/*
 * Draws a clickable white company card, plus two small text helpers: a title-over-value metric and
 * a rounded coloured tag. The card reads its follow flag from EnterpriseProfileStore by company
 * name and keeps it in remembered state. That state is rebuilt whenever a resume observer bumps a
 * counter. The card body is drawn by EnterpriseCompanyCardContent.
 */
package enterprise.query

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.support.EnterpriseProfileStore

/**
 * The followed flag is passed to the content as a MutableState, so the content may write it. Any
 * such local value lasts until a resume or a new company name rebuilds it from the store.
 */
@Composable
fun EnterpriseCompanyCard(company: EnterpriseCompanyUi, modifier: Modifier, onClick: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on company.name, so a different company starts again at 0. The number matters only as
    // a remember key.
    var refreshKey by remember(company.name) { mutableIntStateOf(0) }
    val followed =
        remember(company.name, refreshKey) {
            // A missing profile gives false. When refreshKey goes from 0 to 1, this state is
            // dropped and the store is read again.
            mutableStateOf(EnterpriseProfileStore.loadProfile(context, company.name)?.followed == true)
        }

    // Bumping the key reloads the stored follow flag when the screen comes back.
    DisposableEffect(lifecycleOwner, company.name) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Adding the observer to an already resumed lifecycle also delivers ON_RESUME,
                    // so a reload can follow right after first composition.
                    refreshKey += 1
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing on dispose stops a replaced lifecycle owner, or a card that has left
        // composition, from bumping a stale counter.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) { EnterpriseCompanyCardContent(company, followed, context) }
}

@Composable
fun metric(title: String, value: String) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, fontSize = 11.sp, color = Color(0xFFA1A9B8))
        Text(
            text = value,
            fontSize = 13.sp,
            color = Color(0xFF2A303C),
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun tag(text: String, fg: Color, bg: Color) {
    // Background is applied before padding, so the rounded coloured box also covers the padded
    // area.
    Text(
        text = text,
        modifier = Modifier.background(bg, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical =
            2.dp),
        color = fg,
        fontSize = 11.sp
    )
}
