/*
 * Shows one scrolling page of enterprise names, either followed or recently viewed, chosen by type
 * "follow" or any other value. The screen remembers a snapshot list of names and a
 * name-to-followed map. refreshFollowNames fills both from EnterpriseProfileStore on every resume,
 * and the LazyColumn recomposes from them. Each row reads its profile to fill its fields and hands
 * the shared list, map and mode to CompanyCard.
 */
package app.mine

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
import enterprise.query.EnterpriseProfile
import motion.MotionUtils

/** “我的关注”和“查看历史”共用一个页面，通过 [type] 区分数据源与标题。 */
@Composable
fun FollowHistoryScreen(type: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Any type other than "follow", including an unknown one, gets the history title.
    val pageTitle = if (type == "follow") "我的关注" else "查看历史"
    // Both collections start empty and only refreshFollowNames fills them, so the first frame
    // shows just the back button row.
    val corpNames = remember { mutableStateListOf<String>() }
    val followedMap = remember { mutableStateMapOf<String, Boolean>() }

    // 页面恢复时重新加载列表
    DisposableEffect(lifecycleOwner, type) {
        // Adding this observer to a lifecycle that is already resumed replays ON_RESUME, which
        // gives the initial load. Later resumes reload, so store changes made while the page was
        // paused appear.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                refreshFollowNames(type, context, corpNames, followedMap)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect is keyed on lifecycleOwner and type, so a change to either removes the old
        // observer before a new one is added.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F6FA))
            .statusBarsPadding()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(bottom = 14.dp)
    ) {
        item {
            BackButtonItem(pageTitle, onBack)
        }

        // Names are the item keys, so the list must not hold duplicates, because LazyColumn
        // rejects repeated keys.
        items(
            items = corpNames,
            key = { name: String -> name }
        ) { name: String ->
            val detail = EnterpriseProfileStore.loadProfile(context, name)
            // A null profile, blank text or "-" all show as "--". For example, a capital of "-"
            // displays as "--".
            val legalValue: String =
                detail?.legal?.takeUnless { v: String -> v.isBlank() || v == "-" } ?: "--"
            val capitalValue: String =
                detail?.capital?.takeUnless { v: String -> v.isBlank() || v == "-" } ?: "--"
            val buildDateValue: String =
                detail?.date?.takeUnless { v: String -> v.isBlank() || v == "-" } ?: "--"
            val scopeLine: String = detail?.scope
                ?.takeUnless { v: String -> v.isBlank() || v == "-" } ?: "--"

            // The prefix check is case-sensitive. A scope that already starts with 经营范围 is shown
            // as is, and any other scope gets the label added, so "--" becomes 经营范围：--.
            val displayScopeLine = if (scopeLine.startsWith("经营范围", false)) {
                scopeLine
            } else {
                "经营范围：$scopeLine"
            }

            // The refreshed map wins. Only a name missing from it falls back to a second store
            // read of the followed flag.
            val isFollow: Boolean = followedMap[name]
                ?: (EnterpriseProfileStore.loadProfile(context, name)?.followed == true)

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { MotionUtils.openCompanyDetail(context, name) },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // The card gets the same state list and map that the page owns, plus the mode
                // string.
                CompanyCard(
                    description = displayScopeLine,
                    name = name,
                    followed = isFollow,
                    context = context,
                    followState = followedMap,
                    mode = type,
                    list = corpNames,
                    legalRepresentative = legalValue,
                    registeredCapital = capitalValue,
                    registrationDate = buildDateValue
                )
            }
        }
    }
}

/**
 * Replaces the page's names with the chosen set and records each name's follow flag. For "follow"
 * it keeps every followed profile in store order. Otherwise it keeps profiles with historyAt above
 * 0, newest first, and at most 10 of them: historyAt values 5, 0 and 9 give the names with 9, then
 * 5.
 */
fun refreshFollowNames(
    type: String,
    context: Context,
    corpNames: SnapshotStateList<String>,
    followedMap: SnapshotStateMap<String, Boolean>
) {
    val names = if (type == "follow") {
        EnterpriseProfileStore.loadAllProfiles(context)
            .filter { item: EnterpriseProfile -> item.followed }
            .map { item: EnterpriseProfile -> item.name }
    } else {
        EnterpriseProfileStore.loadAllProfiles(context)
            .filter { item: EnterpriseProfile -> item.historyAt > 0L }
            .sortedByDescending { item: EnterpriseProfile -> item.historyAt }
            .take(10)
            .map { item: EnterpriseProfile -> item.name }
    }
    // Clearing before adding makes the list exactly match names, with nothing kept from an earlier
    // load.
    corpNames.clear()
    corpNames.addAll(names)
    // Entries for names that dropped out of the list stay in the map. Only the current names are
    // overwritten.
    names.forEach { name: String ->
        followedMap[name] = EnterpriseProfileStore.loadProfile(context, name)?.followed == true
    }
}

/**
 * Centers a small grey label above a bold dark value.
 */
@Composable
fun MetricItem(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label, color = Color(0xFFA1A9B8), fontSize = 11.sp)
        Text(
            text = value,
            color = Color(0xFF2A303C),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
