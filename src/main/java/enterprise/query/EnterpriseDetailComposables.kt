/*
 * Shows a company's detail screen. A remembered EnterpriseDetailProfile starts with only the
 * passed name, and a LaunchedEffect keyed on that name fills it from queryEnterpriseDetail while
 * isLoading controls the bottom button. The LazyColumn shows a header with a back action, a name
 * card with an optional status Pill, and a bordered card of InfoRow pairs built from InfoColumn.
 * The business scope appears shortened in the card and in full in an AlertDialog, which
 * showScopeDialog opens and closes. Unless a load is running, the bottom button passes the current
 * profile to openInvoiceEngine.
 */
package enterprise.query

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun EnterpriseDetailPage(companyName: String, onBack: () -> Unit) {
    val context = LocalContext.current
    // The flag is true only while the detail query runs. During that time the bottom button
    // ignores clicks and shows a spinner instead of its label.
    var isLoading by remember { mutableStateOf(false) }
    // Set by tapping the scope text in the card. Cleared by the dialog's close button or by any
    // dismiss request.
    var showScopeDialog by remember { mutableStateOf(false) }
    // Starts as a profile that holds only the passed name, so the screen can draw before any
    // response arrives. Only a successful query replaces it.
    var companyProfile by remember { mutableStateOf(EnterpriseDetailProfile(companyName = companyName)) }

    // Keyed on companyName, so a new name cancels the running block and starts it again.
    // LoadCompanyStateAction is invoked first. It gets state holders created inline here, and this
    // screen never reads them. After that the detail query runs with isLoading set around it.
    LaunchedEffect(companyName) {
        LoadCompanyStateAction(context, companyName, mutableStateOf(EnterpriseProfile(companyName)), mutableStateOf(false)).invoke()
        isLoading = true
        val response = queryEnterpriseDetail(context, companyName)
        // Only errCode 0 replaces the profile. Any other code keeps the profile already shown and
        // just ends the loading state.
        if (response.errCode == 0) {
            // Each field becomes empty when dataObj or that field is null, and the view later
            // shows empty fields as "-". The name also falls back to the passed name when blank,
            // so a response name of "  " keeps companyName.
            companyProfile = EnterpriseDetailProfile(
                companyName = response.dataObj?.companyName?.takeIf { it.isNotBlank() } ?: companyName,
                taxNumber = response.dataObj?.taxNumber.orEmpty(),
                staff = response.dataObj?.staff.orEmpty(),
                scope = response.dataObj?.scope.orEmpty(),
                bankName = response.dataObj?.bankName.orEmpty(),
                bankNumber = response.dataObj?.bankNumber.orEmpty(),
                addrPhone = response.dataObj?.addrPhone.orEmpty(),
                sealPath = response.dataObj?.sealPath.orEmpty(),
                status = response.dataObj?.status.orEmpty()
            )
        }
        // Runs for both outcomes, so the button works again whether or not the profile changed.
        isLoading = false
    }
    val profileScope = companyProfile.scope
    // A blank scope becomes "-", and both the card line and the dialog then show it.
    val scope = if (profileScope.isBlank()) "-" else profileScope
    // The card line sits under its own 经营范围 label, so the leading label is removed only there. The
    // dialog shows scope unchanged. For example, "经营范围：软件开发" shows "软件开发" in the card and the full
    // string in the dialog.
    val operationRangeLine = scope.removePrefix("经营范围：")

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart

    ) {

        // The 90dp bottom content padding lets the last card scroll clear of the button that sits
        // over the list at the bottom of the Box.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 90.dp)
        ) {
            // Fixed item keys let the LazyColumn keep each item's identity across recompositions.
            item("header") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "返回")
                    }
                    Spacer(Modifier.width(12.dp))
                    Text(text = "新企业档案", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
            }

            item("status_card") {
                Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(16.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            Text(
                                text = companyProfile.companyName,
                                maxLines = 1,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif
                            )
                            // The badge appears only when the response gave a non-blank status, so
                            // the starting state and failed loads show the name alone.
                            if (companyProfile.status.isNotBlank()) {
                                Pill(companyProfile.status, Color(0xFF0C8F8B), Color(0xFFD2EDEC))
                            }
                        }
                    }

                    Box(modifier = Modifier.height(10.dp))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = Color(0xFFEFF2F0),
                                shape = RoundedCornerShape(8.dp)
                            )
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Each InfoRow places two fixed-width label/value columns side by
                            // side. Blank values show as "-" through InfoColumn.
                            InfoRow(
                                "纳税人识别号", companyProfile.taxNumber,
                                "人员规模", companyProfile.staff
                            )
                            HorizontalDivider(color = Color(0xFFEFF2F0))
                            InfoRow(
                                "开户银行", companyProfile.bankName,
                                "开户账号", companyProfile.bankNumber
                            )
                            HorizontalDivider(color = Color(0xFFEFF2F0))
                            // The scope slot gets an empty value, so its column shows the label
                            // with "-" under it. The actual scope text follows in the clickable
                            // Text below, limited to four lines.
                            InfoRow(
                                "注册地址电话", companyProfile.addrPhone,
                                "经营范围", ""
                            )
                            // Tapping the truncated scope opens the full text in a dialog
                            Text(
                                text = operationRangeLine,
                                color = Color(0xFF455465),
                                fontSize = 12.sp,
                                maxLines = 4,
                                modifier = Modifier.clickable { showScopeDialog = true }
                            )
                        }
                    }
                }
            }
        }

        // The button is a child of the Box rather than a list item, so it stays at the bottom
        // while the list scrolls. Its container is red while loading and blue otherwise.
        Button(
            onClick = {
                if (!isLoading) {
                    openInvoiceEngine(context, companyName, companyProfile)
                }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(52.dp)
                .navigationBarsPadding(),
            shape = RoundedCornerShape(23.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(
                    if (isLoading) 0xFFE53935 else 0xFF2F6DFF
                )
            )
        ) {
            // The spinner takes the label's place for as long as clicks are being ignored.
            if (isLoading) {
                CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = 2.dp,
                    modifier = Modifier.size(20.dp)
                )
            } else {
                Text(
                    "返回发票引擎",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }

    // Shows the full scope without the card's four-line limit. Both the close button and any
    // dismiss request reset the flag.
    if (showScopeDialog) {
        AlertDialog(
            onDismissRequest = { showScopeDialog = false },
            confirmButton = {
                TextButton(onClick = { showScopeDialog = false }) {
                    Text("关闭")
                }
            },
            title = { Text("经营范围") },
            text = {
                Text(
                    text = scope,
                    fontSize = 14.sp
                )
            },
            containerColor = Color.White
        )
    }
}

/**
 * Both columns have a fixed 164dp width, and SpaceBetween puts any spare row width between them.
 * Alignment.Top keeps both labels level when one value wraps onto more lines.
 */
@Composable
private fun InfoRow(label1: String, value1: String, label2: String, value2: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        InfoColumn(label1, value1, Modifier.width(164.dp))
        InfoColumn(label2, value2, Modifier.width(164.dp))
    }
}

/**
 * The background is applied before the padding, so the colored rounded area includes the 6dp by
 * 2dp inset around the text.
 */
@Composable
internal fun Pill(text: String, textColor: Color, bg: Color) {
    Text(
        text = text,
        fontSize = 11.sp,
        color = textColor,
        modifier = Modifier
            .background(bg, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
