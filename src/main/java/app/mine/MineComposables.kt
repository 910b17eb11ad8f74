/*
 * Builds the profile-style screen of the app and routes its taps. MineScreen keeps a MineState
 * that starts at Loading and is switched by a one-shot delayed effect to Empty or Success. Success
 * renders a LazyColumn whose content comes from MineLazyColumnContent, fed with the remembered
 * quick actions and menu items. Every tap from that content goes through handleMenuAction, which
 * either reports a route string to the caller, starts an activity, asks for confirmation in a
 * dialog, or hands a URL to openWebPage. openWebPage records which agreement flag to set on
 * MyApplication before it launches WebActivity.
 */
package app.mine

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import home.FrameLayoutFactory
import kotlinx.coroutines.delay
import com.ralbenix.qyxyxxmfc.R
import com.ralbenix.qyxyxxmfc.WebActivity
import com.ralbenix.qyxyxxmfc.manage.MyApplication
import com.ralbenix.qyxyxxmfc.mine.AboutActivity
import com.ralbenix.qyxyxxmfc.mine.FeedBackActivity

/**
 * Full-screen placeholder shown for MineState.Empty: a single grey label centred in a Box that
 * fills the parent.
 */
@Composable
fun MineEmpty() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = "\u6682\u65e0\u53ef\u5c55\u793a\u5185\u5bb9", color = Color(0xFF9C9C9C))
    }
}

/**
 * Full-screen error placeholder for MineState.Error; onRetry runs when the outlined label is
 * tapped, and MineScreen passes a lambda that puts the state back to Loading.
 */
@Composable
fun MineError(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", color = Color(0xFF666666))
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "\u91cd\u8bd5",
            color = Color(0xFF3E6EF4),
            modifier = Modifier
                .border(width = 1.dp, color = Color(0xFF3E6EF4), shape = RoundedCornerShape(20.dp))
                .padding(horizontal = 18.dp, vertical = 8.dp)
                .clickable(onClick = onRetry)
        )
    }
}

/**
 * Full-screen spinner shown while the state is Loading.
 */
@Composable
fun MineLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color(0xFF3E6EF4))
    }
}

/**
 * Hosts a classic Android view inside Compose, with the view built by FrameLayoutFactory from the
 * hosting activity.
 */
@Composable
fun AdSlot(modifier: Modifier) {
    val context = LocalContext.current
    // If the composition's context is not a ComponentActivity, the function returns early and the
    // slot composes nothing at all.
    val activity = context as? ComponentActivity ?: return
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = FrameLayoutFactory(activity, 2)
    )
}

/**
 * Static header row: a 74 dp launcher-icon avatar, then the app name and a fixed grey tagline
 * stacked beside it.
 */
@Composable
fun HeaderSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(74.dp)
                .background(Color(0xFFD9D9D9), CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_launcher),
                contentDescription = "\u5e94\u7528Logo",
                modifier = Modifier.fillMaxSize()
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(id = R.string.app_name),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF2A2A2A)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "\u8fdd\u7ae0\u67e5\u8be2\uff0c\u51fa\u884c\u5b89\u5fc3\u65e0\u5fe7",
                fontSize = 13.sp,
                color = Color(0xFF9B9B9B)
            )
        }
    }
}

/**
 * One fixed-height (56 dp) settings row. clickable sits before padding, so the whole row,
 * horizontal padding included, reacts to taps.
 */
@Composable
fun MenuRow(title: String, iconRes: Int, action: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .clickable(onClick = action)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = title,
            modifier = Modifier.size(22.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = title,
            color = Color(0xFF303030),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f)
        )
        Image(
            painter = painterResource(id = R.mipmap.ic_arrow_right),
            contentDescription = "\u8fdb\u5165",
            modifier = Modifier
                .width(8.dp)
                .height(14.dp)
        )
    }
}

/**
 * Tappable card with an icon, a title and a one-line subtitle. The caller's modifier comes first,
 * so a parent can set width, for example a Row weight, while the height stays 92 dp.
 */
@Composable
fun QuickActionCard(
    title: String,
    subtitle: String,
    iconRes: Int,
    modifier: Modifier,
    action: () -> Unit
) {
    Card(
        modifier = modifier
            .height(92.dp)
            .clickable(onClick = action),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = title,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = title, fontSize = 15.sp, color = Color(0xFF1E2328), fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(2.dp))
            // maxLines = 1 keeps every card the same height even when a subtitle is long.
            Text(text = subtitle, fontSize = 12.sp, color = Color(0xFF9BA2A8), maxLines = 1)
        }
    }
}

@Composable
fun MineScreen(onItemClick: (String) -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    // remember keeps the state across recompositions; each new entry into the composition restarts
    // at Loading.
    var state by remember { mutableStateOf(MineState.Loading) }
    // Both lists are remembered so recomposition does not rebuild them. Each entry pairs its
    // labels and icon with a MineAction, which handleMenuAction matches on later.
    val quickActionItems = remember {
        listOf(
            MineQuickAction(
                "\u6211\u7684\u5173\u6ce8",
                "\u5173\u6ce8\u7684\u4f01\u4e1a",
                R.mipmap.ic_follow,
                FollowAction
            ),
            MineQuickAction(
                "\u67e5\u770b\u5386\u53f2",
                "\u6700\u8fd1\u67e5\u770b\u7684\u4f01\u4e1a",
                R.mipmap.ic_history,
                HistoryAction
            )
        )
    }
    val menuItems = remember {
        listOf(
            MineMenuItem(
                "\u610f\u89c1\u53cd\u9988",
                R.mipmap.ic_feedback,
                Feedback.INSTANCE
            ),
            MineMenuItem(
                "\u64a4\u56de\u9690\u79c1\u653f\u7b56",
                R.mipmap.ic_revoke,
                RevokeAction
            ),
            MineMenuItem(
                "\u7528\u6237\u534f\u8bae",
                R.mipmap.ic_agreement,
                UserAgreementAction
            ),
            MineMenuItem(
                "\u9690\u79c1\u653f\u7b56",
                R.mipmap.ic_privacy,
                PrivacyPolicyAction
            ),
            MineMenuItem(
                "\u5173\u4e8e\u6211\u4eec",
                R.mipmap.ic_about,
                AboutAction
            )
        )
    }

    // The Unit key runs this effect once per entry into the composition, and recomposition does
    // not restart it. After 350 ms the state becomes Success, because menuItems here always holds
    // five entries, so the Empty branch is never taken.
    LaunchedEffect(Unit) {
        delay(350)
        state = if (menuItems.isEmpty()) MineState.Empty else MineState.Success
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F6FA))
    ) {
        when (state) {
            MineState.Loading -> MineLoading()
            MineState.Empty -> MineEmpty()
            // Retry only resets the state to Loading; it does not restart the effect above.
            MineState.Error -> MineError { state = MineState.Loading }
            MineState.Success -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    content = MineLazyColumnContent(menuItems, quickActionItems, view, context) { handleMenuAction(context, it, onItemClick) }
                )
            }
        }
    }
}

/**
 * Dispatches one MineAction by equality against the known action objects. The follow and history
 * actions only call onNavigate with a route string and leave navigation to the caller. The others
 * act directly on the context. An action matching no branch does nothing.
 */
fun handleMenuAction(context: Context, action: MineAction, onNavigate: (String) -> Unit) {
    when (action) {
        FollowAction -> {
            onNavigate("follow")
        }
        HistoryAction -> {
            onNavigate("history")
        }
        Feedback.INSTANCE -> {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
        RevokeAction -> {
            // The dialog needs an Activity window; with any other context the tap is silently
            // ignored.
            val activity = context as? Activity
            if (activity != null) {
                // The negative button has no listener and only dismisses the dialog. The revoke
                // work runs only if the positive button's RevokeConsentTask is triggered, and it
                // receives both the context and the activity.
                AlertDialog.Builder(activity)
                    .setTitle("\u64a4\u56de\u9690\u79c1\u534f\u8bae")
                    .setMessage("\u786e\u8ba4\u64a4\u56de\u540e\uff0c\u5e94\u7528\u5c06\u91cd\u542f\u5e76\u91cd\u65b0\u8bf7\u6c42\u9690\u79c1\u534f\u8bae\u6388\u6743\uff0c\u662f\u5426\u7ee7\u7eed\uff1f")
                    .setNegativeButton("\u53d6\u6d88", null)
                    .setPositiveButton("\u786e\u5b9a", RevokeConsentTask(context, activity))
                    .show()
            }
        }
        UserAgreementAction -> {
            // The true flag tells openWebPage to mark the user agreement as opened, rather than
            // the privacy policy.
            openWebPage(context, MyApplication.userAgreementUrl(), true)
        }
        PrivacyPolicyAction -> {
            // The false flag routes to the privacy-policy flag in openWebPage.
            openWebPage(context, MyApplication.privacyPolicyUrl(), false)
        }
        AboutAction -> {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}

/**
 * Opens url in WebActivity and records which agreement page was requested.
 */
fun openWebPage(context: Context, url: String, isUserAgreement: Boolean) {
    // With an empty URL, a short toast is shown and nothing is recorded or launched. For example,
    // an empty privacyPolicyUrl() leaves privacyPolicyOpened unchanged.
    if (url.isEmpty()) {
        Toast.makeText(context, "\u5730\u5740\u65e0\u6548", Toast.LENGTH_SHORT).show()
        return
    }
    // Record which agreement page is about to be loaded
    if (isUserAgreement) {
        // The flag is set before startActivity, so it is already true by the time WebActivity
        // starts.
        MyApplication.userAgreementOpened = true
    } else {
        MyApplication.privacyPolicyOpened = true
    }
    val intent = Intent(context, WebActivity::class.java)
    // The URL travels under the extra key "ScanResult", and the receiving activity has to read it
    // by that same key.
    intent.putExtra("ScanResult", url)
    context.startActivity(intent)
}
