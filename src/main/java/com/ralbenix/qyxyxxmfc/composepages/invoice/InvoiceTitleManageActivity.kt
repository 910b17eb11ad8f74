/*
 * Shows the invoice-title list: onCreate passes this activity and kind 1 to TitleManageContent and
 * invokes the result as the Compose content.
 */
package com.ralbenix.qyxyxxmfc.composepages.invoice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.invoice.compose.TitleManageContent

/** The invoice-title (抬头) list. */
class InvoiceTitleManageActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { TitleManageContent(this, 1)() }
    }
}
